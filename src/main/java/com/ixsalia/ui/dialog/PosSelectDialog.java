package com.ixsalia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** A dialog listing items to pick one; the picked position is shown checked. */
public class PosSelectDialog<T> extends Dialog {
    private final ListView list;

    public PosSelectDialog(Context context, T[] items) {
        super(context);
        list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        setContentView(list);
    }

    public void setSelectedPosition(int position) {
        list.setItemChecked(position, true);
    }

    /** The same list; a click on an item hands its position to onSelected and closes the dialog. */
    public PosSelectDialog(Context context, T[] items, final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onSelected) {
        this(context, items);
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                dismiss();
                onSelected.invoke(position);
            }
        });
    }

    public void setWidth(int width) {
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    /** Checks the item at index; -1 checks none. */
    public void setSelectedIndex(int index) {
        list.clearChoices();
        if (index >= 0) {
            setSelectedPosition(index);
        }
    }
}
