package com.ixsalia.kyanite.view.commonadapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A list of texts to pick one from; the picked row is shown marked. */
public class TextSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /** The text shown for an item. */
    public interface ISetText<T> {
        String setItemText(T item);
    }

    private ISetText<T> textSetter;
    private int selectedPosition = -1;

    public TextSelectAdapter() {
        super(0);
    }

    public void setISetText(ISetText<T> textSetter) {
        this.textSetter = textSetter;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView row = (TextView) helper.itemView;
        row.setText(textSetter == null ? String.valueOf(item) : textSetter.setItemText(item));
        boolean selected = helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition;
        row.setTextColor(selected ? Color.rgb(0xd3, 0x2f, 0x2f) : Color.rgb(0x33, 0x33, 0x33));
    }
}
