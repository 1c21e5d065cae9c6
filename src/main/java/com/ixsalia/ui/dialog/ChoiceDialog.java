/*
 * Shows an array of strings as rows in a dimmed dialog with a title, a bottom button and per-row
 * checkboxes. The constructors only inflate the layout and look up its views. Setters store
 * options in fields that show() reads, so they must be called first. show() builds or reuses the
 * adapter, attaches contentView, wires the button, scroll and touch listeners, shows the window
 * and then sizes it. ItemAdapter binds each row from items and the outer selection state. A row
 * click reports its position to ItemListener, then either dismisses (single select) or toggles the
 * row's checkbox and relabels the button to the save string (multi select).
 */
package com.ixsalia.ui.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ThemeHelper;
import com.ixsalia.util.DensityUtil;

import java.util.HashMap;

public class ChoiceDialog<T> extends DimDialog {
    private Context context;
    /**
     * The constructor overwrites this default with its argument; the one-argument constructor
     * passes null, so setItems must be called before show() builds an ItemAdapter from it.
     */
    private String[] items = new String[] {};
    private ItemListener itemListener;
    private ListView listView;
    private BaseAdapter adapter;
    /**
     * Becomes true only through setAdapter; while false, show() replaces adapter with a fresh
     * ItemAdapter.
     */
    private boolean reuseAdapter;
    private TextView titleView;
    private Button cancelButton;
    /**
     * Window width as a fraction of the display width; a heightRatio of 0 leaves the window height
     * untouched.
     */
    private double widthRatio = 0.3, heightRatio = 0;
    /**
     * Window width in pixels; when above 0 it is applied after widthRatio and so overrides it.
     */
    private int fixedWidth = 0;
    private View contentView;
    private View dividerView;
    private boolean dismissOnClick = true;
    /**
     * Row position drawn checked on bind; -1 checks no row.
     */
    int selectedIndex = -1;
    private boolean hideCancelButton = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private boolean hideCheckBox = false;
    private boolean multiSelect;
    /**
     * Keys are row texts, matched against items in getView; the Integer values are not read in
     * this class.
     */
    private HashMap<String, Integer> selectedMap;
    /**
     * Holds the checkbox most recently bound to the selectedIndex row.
     */
    private CheckBox selectedCheckBox = null;
    /**
     * Package-visible and assigned directly; called when scrolling comes to rest with the last row
     * visible.
     */
    ScrollListener scrollListener;

    public ChoiceDialog(Context context) {
        // Passes null items and a null listener with dismissOnClick true.
        this(context, null, null, true);
    }

    public ChoiceDialog(Context context, String[] data, ItemListener listener) {
        this(context, data, listener, true);
    }

    public ChoiceDialog(Context context, String[] items, ItemListener itemListener, boolean dismissOnClick) {
        super(context, R.style.pos_dialog);
        this.context = context;
        this.items = items;
        this.itemListener = itemListener;
        this.dismissOnClick = dismissOnClick;
        // Resolves to the override below, which only inflates into contentView; the window gets
        // the view in show(). initViews must come after it, because it reads contentView.
        setContentView(R.layout.pos_spinner_dialog_2014088);
        initViews();
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Overridden so that the view is kept rather than attached; show() attaches it through the
        // View overload, which is not overridden.
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    private void initViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        listView = (ListView) contentView.findViewById(R.id.ss_listview);
        dividerView = contentView.findViewById(R.id.lines);
        titleView = (TextView) contentView.findViewById(R.id.ss_title);
        cancelButton = (Button) contentView.findViewById(R.id.ss_cancel);
    }

    public void setTitle(String title) {
        // A null title hides the title view; a non-null title sets the text but does not make a
        // hidden view visible again.
        if (title == null)
            titleView.setVisibility(View.GONE);
        else
            titleView.setText(title);
    }
    
    /**
     * Read in getView, so it takes effect when rows are next bound, for example at the next
     * show().
     */
    public void setSelectedIndex(int position){
    		selectedIndex = position;
    }

    /**
     * Rows toggle on click and the bottom button turns into save; rows whose text is a key of
     * selectedMap show checked.
     */
    public void setMultiSelect(boolean multiSelect, HashMap<String, Integer> selectedMap) {
        // Stores the map reference itself; getView reads it on every bind.
        this.multiSelect = multiSelect;
        this.selectedMap = selectedMap;
    }

    public void setWidth(int width) {
        this.fixedWidth = width;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.reuseAdapter = true;
    }

    public void show() {
        show(R.layout.pos_spinner_item);
    }

    /**
     * layout is the row layout for a new ItemAdapter and is ignored once setAdapter was used.
     */
    public void show(int layout) {
        // Unless setAdapter gave an adapter, every show() builds a new ItemAdapter from items.
        if (adapter == null || !reuseAdapter) {
            ItemAdapter adapter = new ItemAdapter(context, items, layout);
            adapter.setGravity(gravity);
            this.adapter = adapter;
        }
        // Calls Dialog.setContentView(View), so each show() attaches the same inflated contentView
        // to the window.
        setContentView(contentView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (itemListener != null) {
                    // cancel() runs first. onConfirm gets true only when the button text equals
                    // the save string, which a multi-select row click sets; for example, after
                    // toggling one row and pressing the button, onConfirm(true) is called.
                    itemListener.onConfirm(cancelButton.getText().equals(context.getString(R.string.pos_quit_save_hint_dialog_sure)));
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Fields of the anonymous listener, updated by onScroll and read by
            // onScrollStateChanged.
            public int lastVisible = 0;
            public int totalCount = 0;
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // End is reached when the rows seen so far cover all rows: first 6 plus 4 visible
                // gives 10, equal to 10 total, so onScrollToEnd fires once scrolling goes idle.
                if (lastVisible == totalCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (scrollListener != null)
                        scrollListener.onScrollToEnd();
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
                totalCount = totalItemCount;
            }
        });
        // Refreshes the rows, so a reused adapter re-binds with the current selection state.
        adapter.notifyDataSetChanged();
        if (hideCancelButton)
            cancelButton.setVisibility(View.GONE);
        // Shown before sizing; the computed params are applied with setAttributes at the end.
        super.show();
        new ThemeHelper().applyTheme(listView);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Worked case: a 1280-pixel-wide display with widthRatio 0.3 gives a 384-pixel window,
        // unless fixedWidth replaces it on the next lines.
        if (heightRatio > 0)
            lp.height = (int) (display.getHeight() * heightRatio);
        if (widthRatio > 0)
            lp.width = (int) (display.getWidth() * widthRatio);
        if (fixedWidth > 0)
            lp.width = fixedWidth;
        // The scrollbar stays hidden until the list is first touched; returning false leaves the
        // touch to the list.
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listView.setVerticalScrollBarEnabled(true);
                return false;
            }

        });
        // With at most 4 rows the list is sized to its content: 3 rows give 147dp, converted to
        // pixels, and -1 is MATCH_PARENT width. With more rows the list keeps its layout height
        // and the divider under the title is shown.
        if (adapter.getCount() <= 4) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = DensityUtil.dpToPx(context, adapter.getCount() * 49);
            listView.setLayoutParams(layoutParams);
            listView.setVerticalScrollBarEnabled(false);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Inner class that reads the outer selectedIndex, multiSelect, selectedMap, hideCheckBox,
     * itemListener and cancelButton on every bind.
     */
    private class ItemAdapter extends BaseAdapter {
        private Context context;
        private String[] items = new String[] {};
        private int itemLayoutResId;
        private int align;

        public ItemAdapter(Context context, String[] items, int itemLayoutResId) {
            this.context = context;
            this.items = items;
            this.itemLayoutResId = itemLayoutResId;
        }

        public void setGravity(int align) {
            this.align = align;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            // Rows are identified by position only; getItem and getItemId carry no data.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

		private class ItemHolder {
			 LinearLayout layout;
			 TextView textView;
			 CheckBox checkBox;
			 View dividerView;
		}
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh holder is replaced by the tagged one when a recycled view is passed in.
            ItemHolder holder = new ItemHolder();
            if (convertView == null ) {
                convertView = LayoutInflater.from(context).inflate(itemLayoutResId, null);
                
                holder.layout = (LinearLayout) convertView.findViewById(R.id.spinner_lay);
                holder.textView = (TextView) convertView.findViewById(R.id.spinner_text);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.spinner_radio);
                holder.dividerView = convertView.findViewById(R.id.lines);
                
                convertView.setTag(holder);
                // Gravity and margins are set only when a row view is first inflated; recycled
                // rows keep them.
                holder.textView.setGravity(align);
                if (hideCheckBox) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    holder.textView.setLayoutParams(lp);
                }
            }else {
				holder = (ItemHolder) convertView.getTag();
			}
            
            final CheckBox checkBox = holder.checkBox;
            checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
            // Every bind sets the checked state explicitly, because recycled views would otherwise
            // keep the state of a previous row.
            if (selectedIndex >= 0 && selectedIndex == position) {
            	    selectedCheckBox = checkBox;
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            if (multiSelect) {
                // A disabled checkbox does not react to its own clicks, so in this mode the
                // listener below sets its state.
                checkBox.setEnabled(false);
            }
            //列表较长时隐藏第一项的分隔线
            if(ChoiceDialog.this.items.length > 4 && position == 0)
            	holder.dividerView.setVisibility(View.GONE);
            else
            	holder.dividerView.setVisibility(View.VISIBLE);
            
            holder.textView.setText(items[position]);

            // 如果是多选
            if (multiSelect) {
                // Applied after the single-select reset, so a row is checked when its text is a
                // map key or it sits at selectedIndex; for example, a map holding "Tea" checks the
                // row that reads "Tea".
                if(selectedMap != null && selectedMap.containsKey(items[position]))
                    checkBox.setChecked(true);
            }

            // One listener serves both the row and its checkbox, using the position and checkbox
            // captured in this bind.
            View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a listener, a multi-select click changes nothing; a single-select
					// click can still dismiss.
					if (itemListener != null) {
						if (multiSelect) {
							// Only the displayed state changes; this adapter never writes to
							// selectedMap.
							checkBox.setChecked(!checkBox.isChecked());
							//进行修改，如果有改变则对话框右点成保存
							cancelButton.setText(R.string.pos_quit_save_hint_dialog_sure);
						}
						itemListener.onItemClick(position);
					}
					// Dismissal follows onItemClick, so the listener runs while the dialog is
					// still open.
					if (!multiSelect && dismissOnClick) {
						// 如果不是多选，关闭对话框
						dismiss();
					}
				}
			};
			holder.layout.setOnClickListener(clickListener);
			holder.checkBox.setOnClickListener(clickListener);
            return convertView;
        }
    }

	/**
	 * onConfirm has a default body, so the interface keeps one abstract method and can be
	 * implemented by a lambda.
	 */
	public interface ItemListener {
		/**
		 * item 点击
		 * @param position
		 */
		void onItemClick(int position);

		/**
		 * 确认键 或者 取消键 点击
		 * @param isConfirm true-按钮文字为 pos_quit_save_hint_dialog_sure   false-其他
		 */
		default void onConfirm(boolean isConfirm) {}
	}

    public interface ScrollListener {
        public void onScrollToEnd();
    }
}
