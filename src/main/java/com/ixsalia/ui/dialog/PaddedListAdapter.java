package com.ixsalia.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.ixsalia.infrastructure.R;
import com.ixsalia.util.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter whose rows are wrapped in a padded outer layout, with a divider line above every
 * row except the first.
 */
public class PaddedListAdapter extends SimpleAdapter {
	private ViewHolder holder;
	private LayoutInflater mInflater;
	private int itemLayoutResId;
	private int paddingHorizontal;
	private int paddingVertical;

	/**
	 * Constructor
	 * 
	 * @param data
	 *            A List of Maps. Each entry in the list corresponds to one row in the list.
	 * @param resource
	 *            资源中的 layout xml 文件的 ID，用作自定义视图
	 * @param from
	 *            字典(Map)的key值。
	 * @param to
	 *            views 要映射字典(Map)数据的视图（View）
	 */
	public PaddedListAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		this(context, data, resource, from, to, 0, 0);
	}

	/**
	 * Constructor
	 * 
	 * @param data
	 *            A List of Maps. Each entry in the list corresponds to one row in the list.
	 * @param resource
	 *            资源中的 layout xml 文件的 ID，用作自定义视图
	 * @param from
	 *            字典(Map)的key值。
	 * @param to
	 *            views 要映射字典(Map)数据的视图（View）
	 * @param paddingHorizontal
	 *            水平内边距（dp）
	 * @param paddingVertical
	 *            垂直内边距（dp）
	 */
	public PaddedListAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to, int paddingHorizontal, int paddingVertical) {
		super(context, data, resource, from, to);
		itemLayoutResId = resource;
		// Padding is given in dp and converted to px once, here, for all rows.
		this.paddingHorizontal = DensityUtil.dpToPx(context, paddingHorizontal);
		this.paddingVertical = DensityUtil.dpToPx(context, paddingVertical);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			// 包含分隔线与内容的外层布局
			convertView = mInflater.inflate(R.layout.pos_choose_listview_item_wraper, null);
			holder.wrapLayout = (LinearLayout) convertView.findViewById(R.id.pos_choose_listview_wrap);
			// 内容区域
			holder.outerLayout = (LinearLayout) convertView.findViewById(R.id.pos_choose_listview_outer);

			// The row layout goes inside the wrapper. super.getView then receives a non-null
			// convertView, so SimpleAdapter binds data into it instead of inflating its own view.
			View mLayout = mInflater.inflate(itemLayoutResId, null);

			holder.outerLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

			// 顶部设置分割线
			holder.lineView = mInflater.inflate(R.layout.choose_dialog_lines, null);
			holder.wrapLayout.addView(holder.lineView);

			holder.wrapLayout.addView(mLayout);
			convertView.setTag(holder);
		} else {
			// holder is a shared field and is overwritten on every call.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.lineView.setVisibility(pos != 0 ? View.VISIBLE : View.GONE);
		return super.getView(pos, convertView, parent);
	}

	private class ViewHolder {
		LinearLayout wrapLayout;
		LinearLayout outerLayout;
		View lineView;
	}

}
