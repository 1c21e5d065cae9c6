package com.ixsalia.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for number fields.
 */
public class NumPad {
    /** Keeps a number field to digits and one point, with at most maxDigits digits before it. */
    public static InputFilter[] createFilters(final int maxDigits) {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                return text.matches("-?\\d{0," + maxDigits + "}(\\.\\d*)?") ? null : "";
            }
        }};
    }
}
