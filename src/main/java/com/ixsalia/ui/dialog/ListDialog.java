/*
 * Shows a caller-supplied PaddedListAdapter in a dimmed dialog with a title and a cancel button,
 * using the same layout and sizing rules as the choice dialog. The constructor only inflates and
 * looks up views; setAdapter must run before show(), which otherwise dismisses at once. show()
 * attaches the content, binds the adapter, shows the window and then sizes it. Row clicks are not
 * handled here; callers reach the list through getListView().
 */
package com.ixsalia.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ThemeHelper;
import com.ixsalia.util.DensityUtil;

public class ListDialog extends DimDialog {
    private ListView listView;
    private PaddedListAdapter adapter;
    private TextView titleView;
    private Button cancelButton;
    private  double widthRatio = 0.3, heightRatio = 0;
    private int fixedWidth = 0;
    private View contentView;
    private View dividerView;
    private boolean dismissOnClick = true;
    private Activity mActivity;

    /**
     * dismissOnClick is stored but not read by the code in this class.
     */
    public ListDialog(Activity activity, boolean dismissOnClick) {
        super(activity, R.style.pos_dialog);
        mActivity = activity;
        this.dismissOnClick = dismissOnClick;
        setContentView(R.layout.pos_spinner_dialog_2014088);
        initViews();
    }

    @Override
    public void setContentView(int layoutResId) {
        contentView = LayoutInflater.from(mActivity).inflate(layoutResId, null);
    }

    private void initViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        listView = (ListView) contentView.findViewById(R.id.ss_listview);
        dividerView = contentView.findViewById(R.id.lines);
        titleView = (TextView) contentView.findViewById(R.id.ss_title);
        cancelButton = (Button) contentView.findViewById(R.id.ss_cancel);

    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setWidth(int width) {
        this.fixedWidth = width;
    }

    public void setAdapter(PaddedListAdapter adapter) {
        this.adapter = adapter;
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void show() {
        // With no adapter the dialog is dismissed and nothing is attached or shown.
        if (adapter == null) {
            dismiss();
            return;
        }
        setContentView(contentView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button only cancels; it calls no listener.
                cancel();
            }
        });
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        super.show();
        new ThemeHelper().applyTheme(listView);

        Display display = ( (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (heightRatio > 0)
            lp.height = (int) (display.getHeight() * heightRatio);
        // widthRatio 0.3 sets the window width unless a positive fixedWidth, applied next,
        // replaces it.
        if (widthRatio > 0)
            lp.width = (int) (display.getWidth() * widthRatio);
        if (fixedWidth > 0)
            lp.width = fixedWidth;
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listView.setVerticalScrollBarEnabled(true);
                return false;
            }

        });
        // Up to 4 rows get a height of count times 49dp, for example 196dp for 4 rows; more rows
        // keep the layout height and show the divider.
        if (adapter.getCount() <= 4) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = DensityUtil.dpToPx(mActivity, adapter.getCount() * 49);
            listView.setLayoutParams(layoutParams);
            listView.setVerticalScrollBarEnabled(false);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        getWindow().setAttributes(lp);
    }

    public View getContentView() {
        return contentView;
    }

}
