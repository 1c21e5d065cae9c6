package com.ixsalia.ui.listview;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/** The rows of a FormListView (maps of column to text); subclasses make the row views. */
public abstract class FormListViewAdapter extends BaseAdapter {
    protected final Context context;
    protected final FormListView listView;
    protected List<Map<String, String>> items;

    public FormListViewAdapter(Context context, List<Map<String, String>> items, FormListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
    }

    public void updateData(List<Map<String, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
