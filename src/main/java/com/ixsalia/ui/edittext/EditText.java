package com.ixsalia.ui.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's text field (CalculatorKeyboard's input and the calculator display).
 */
public class EditText extends android.widget.EditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
