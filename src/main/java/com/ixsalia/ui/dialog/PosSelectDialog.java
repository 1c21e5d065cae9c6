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
}
