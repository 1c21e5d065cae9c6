package com.ixsalia.uimodule.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for decimal numbers: an edit that would leave more integer or fraction digits than
 * allowed is refused.
 */
public class DecimalInputFilters {

    public static InputFilter[] createFilters(int integerDigits, int decimalDigits) {
        String fraction = decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "";
        final Pattern allowed = Pattern.compile("\\d{0," + integerDigits + "}" + fraction);
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit, "" refuses it
                return allowed.matcher(result).matches() ? null : "";
            }
        }};
    }
}
