/*
 * Builds a dimmed confirm dialog that only its buttons can close, using an inflated layout whose
 * button arrangement depends on type. Type 2 relabels and recolors yes/no, type 3 keeps only the
 * left button, and type 4 adds a third button that becomes the confirm button. Each click
 * dismisses first when the flag allows, then forwards to ConfirmListener. show() attaches the
 * content, themes it and sizes the window. It measures the content and fixes the window height
 * when the result reaches the screen height.
 */
package com.ixsalia.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ThemeHelper;
import com.ixsalia.util.DensityUtil;
import com.ixsalia.util.DimensionUtils;

public class ConfirmDialog extends DimDialog{
	LinearLayout titleLayout;
	TextView titleView;
	TextView messageView;
	EditText editText;
	Button leftButton;
	Button rightButton;
	LinearLayout thirdLayout;
	Button thirdButton;
	/*
	 * 对话框内容视图
	 */
	View contentView;
	private Context context;
	private ConfirmListener listener;
	private  double widthRatio = 0.3, heightRatio = 0;
	private int fixedWidth = 0,fixedHeight=0;
	private boolean dismissOnClick = true;
	ScrollView scrollView;
	
	/**
	 * 1 from the two-argument constructor; values other than 2, 3 and 4 leave the layout's buttons
	 * as inflated.
	 */
	int type ;

	public ConfirmDialog(Context context, ConfirmListener listener) {
        this(context, 1, listener, true);
    }

    public ConfirmDialog(Context context, int type, ConfirmListener listener) {
        this(context, type, listener, true);
    }

    public ConfirmDialog(Context context, int type, ConfirmListener listener,boolean flag) {
        super(context, R.style.pos_dialog);
		this.type = type;
        this.context = context;
		this.dismissOnClick = flag;
        this.listener = listener;
        // Portrait widens the window from 0.3 to 0.6 of the display width, for example 432 pixels
        // on a 720-pixel-wide screen.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthRatio = 0.6;
        }
		// Must run before initViews, which looks up every view inside contentView.
		inflateContent(R.layout.pos_confirm_dialog_20150129);
		
        initViews();
        bindClicks();
    }
    public void inflateContent(int mContentConfirmDialog){
    	contentView = LayoutInflater.from(context).inflate(mContentConfirmDialog, null);
    }
    private void initViews() {
        // The back key does not close the dialog; only the button handlers dismiss it.
        setCancelable(false);

        titleLayout = (LinearLayout) contentView.findViewById(R.id.ss_top);
        thirdLayout = (LinearLayout) contentView.findViewById(R.id.confirm_third_lay);
        
        titleView = (TextView) contentView.findViewById(R.id.ss_title);
        thirdButton = (Button) contentView.findViewById(R.id.confirm_third);
		leftButton = (Button) contentView.findViewById(R.id.confirm_left);
		rightButton = (Button) contentView.findViewById(R.id.confirm_right);
		
		scrollView = (ScrollView) contentView.findViewById(R.id.ss_ScrollView);
		switch (type) {
			case 2:
				leftButton.setText(context.getString(R.string.pos_dialog_confirm_yes));
				leftButton.setTextColor(context.getResources().getColor(R.color.red_color_10500));
				rightButton.setText(context.getString(R.string.pos_dialog_confirm_no));
				rightButton.setTextColor(context.getResources().getColor(R.color.new_pos_dialog_button_text));
				break;
			case 3:
				rightButton.setVisibility(View.GONE);
				leftButton.setTextColor(context.getResources().getColor(R.color.red_color_10500));
				leftButton.setBackgroundResource(R.drawable.confirm_button_selector_bottomcenter);
				break;
			case 4:
				leftButton.setBackgroundResource(R.drawable.confirm_button_selector_bottomcenter);
				thirdLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}

        messageView = (TextView) contentView.findViewById(R.id.ss_text);
        editText = (EditText) contentView.findViewById(R.id.ss_edit);
    }

    public void setTitle(String title) {
		// Without a title, the message gets 41dp top and 18dp bottom padding and the scroll area
		// takes the top-corner background; a title clears the padding and sets a white background.
		if (title == null) {
			titleLayout.setVisibility(View.GONE);
			scrollView.setBackgroundResource(R.drawable.confirm_button_selector_topcenter);
			messageView.setPadding(0, DimensionUtils.dipToPx(41, context.getResources()), 0, DimensionUtils.dipToPx(18, context.getResources()));
		} else {
			messageView.setPadding(0,0,0,0);
			//设置scrollView的背景属性
			scrollView.setBackgroundColor(Color.WHITE);
			titleLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);
		}
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

	public void setConfirmText(String right) {
		// Goes through getConfirmButton, so for type 4 this labels the third button, not the left
		// one.
		getConfirmButton().setText(right);
    }
    
    public void setCancelText(CharSequence left) {
    		getCancelButton().setText(left);
    }

    public Button getConfirmButton() {
		if (type == 4) {//三个按钮时，第三个按钮才是确认按钮，此时单列出来
			return thirdButton;
		}else {
			return leftButton;
		}
    }

    public Button getCancelButton(){
		// Always the right button, including type 3, where that button is hidden.
		return rightButton;
	}
    
    /**
     * onConfirmClick comes from the third button, or from the left button for types other than 4.
     * onAfterConfirm follows every left click, and onRightClick comes from the right button.
     */
    public interface ConfirmListener {
		/** 确认按钮点击
		 *  */
    		public void onConfirmClick();
    		
		/** 左边按钮点击
		 *  */
		public void onAfterConfirm();
    		
    		/** 右边按钮点击
			 *  */
    		public void onRightClick();
    }
    /**
     *  绑定按钮点击事件
     */
    private void bindClicks() {
		thirdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each handler dismisses before calling the listener, so callbacks run after
				// dismiss() has been called.
				if (dismissOnClick) {
					dismiss();
				}
				if (listener != null) {
					listener.onConfirmClick();
				}
			}
		});

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnClick) {
                    dismiss();
                }
                if (listener != null) {
					// So in type 4 a left click calls only onAfterConfirm.
					if(type != 4){//三个按钮时，第三个按钮才是确认按钮
						listener.onConfirmClick();
					}
					listener.onAfterConfirm();
				}
            }
        });

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dismissOnClick) {
					dismiss();
				}
				if (listener != null) {
					listener.onRightClick();
				}
			}
        });
    }

    @Override
    public void show() {
        // Attached on each show(), because the constructor only inflates contentView.
        super.setContentView(contentView);
        super.show();

        new ThemeHelper().applyTheme(contentView);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.setVerticalScrollBarEnabled(true);
                return false;
            }

        });
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Ratios are applied first and fixed sizes afterwards, so a positive fixedWidth or
        // fixedHeight wins.
        if (heightRatio > 0) {
            lp.height = (int) (display.getHeight() * heightRatio);
        }
        if (widthRatio > 0) {
            lp.width = (int) (display.getWidth() * widthRatio);
        }
        if (fixedWidth > 0) {
            lp.width = fixedWidth;
        }
		if (fixedHeight > 0) {
			lp.height = fixedHeight;
		}
		// Exact width when one was chosen above, otherwise at most the display width; an
		// UNSPECIFIED height yields the content's natural height.
		int widthSpec = lp.width > 0
				? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.AT_MOST);
		contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int height =  contentView.getMeasuredHeight();
		// The measured height goes through dpToPx and is compared with the second entry of
		// getScreenSize.
		int onePx = DensityUtil.dpToPx(context, height);
		if (onePx >= DensityUtil.getScreenSize(context)[1]) {
			int titleHeight = DensityUtil.spToPx(context, 180);
			//设置对话框的高度
			lp.height = DensityUtil.dpToPx(context, 236) + 10 + titleHeight ;
		}
		getWindow().setAttributes(lp);
    }
}
