package com.ixsalia.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** A format whose %s places take texts, each in its own colour. */
public class SpannableFormatter {
    /** The colour of one text. */
    public static class ColorSpec {
        final int color;

        private ColorSpec(int color) {
            this.color = color;
        }

        public static ColorSpec of(int color) {
            return new ColorSpec(color);
        }
    }

    /** The format with its n-th %s replaced by the n-th text, coloured by the n-th spec. */
    public static CharSequence format(String format, String[] texts, ColorSpec[] specs) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int from = 0;
        for (int i = 0; i < texts.length; i++) {
            int at = format.indexOf("%s", from);
            if (at < 0) {
                break;
            }
            out.append(format, from, at);
            int start = out.length();
            out.append(texts[i] == null ? "" : texts[i]);
            if (i < specs.length && specs[i] != null) {
                out.setSpan(new ForegroundColorSpan(specs[i].color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = at + 2;
        }
        out.append(format.substring(from));
        return out;
    }
}
