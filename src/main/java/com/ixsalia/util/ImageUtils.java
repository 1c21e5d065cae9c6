package com.ixsalia.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for pictures and other assets.
 */
public class ImageUtils {

    /** Writes the stream to the file at path, making its folder; false when it cannot be written. */
    public static boolean copyStreamTo(InputStream in, String path) {
        File target = new File(path);
        File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The picture in the file at path, or null when it cannot be read. */
    public static android.graphics.Bitmap loadBitmap(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap to the file at path as a JPEG, making its folder; false when it cannot be written. */
    public static boolean saveBitmap(android.graphics.Bitmap bitmap, String path) {
        File target = new File(path);
        File folder = target.getParentFile();
        if (bitmap == null || folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
