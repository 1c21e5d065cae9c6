package com.ixsalia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws Code 128 barcodes with zxing.
 */
public final class BarcodeUtil {
    private BarcodeUtil() {
    }

    /**
     * A black-on-white Code 128 bitmap of the given size; with displayCode the contents are written
     * under the bars, which then take the height less one text line. Null when the contents cannot
     * be encoded (for example characters outside ASCII).
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        int barHeight = displayCode ? Math.max(1, height - (int) (textSize * 1.5f)) : height;
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 0);
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, barHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = y < barHeight && matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (displayCode) {
            Bitmap withText = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(withText).drawText(contents, width / 2f, height - textSize * 0.3f, paint);
            return withText;
        }
        return bitmap;
    }
}
