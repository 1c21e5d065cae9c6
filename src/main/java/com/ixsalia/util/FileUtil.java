package com.ixsalia.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files behind picked pictures, and copies of them.
 */
public class FileUtil {

    /** The file of a document the picker gave (external storage or media documents), or null. */
    public static String getDocumentPath(Context context, Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        String[] parts = id.split(":", 2);
        if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && parts.length == 2
                && "primary".equalsIgnoreCase(parts[0])) {
            return Environment.getExternalStorageDirectory() + "/" + parts[1];
        }
        if ("com.android.providers.media.documents".equals(uri.getAuthority()) && parts.length == 2) {
            Uri images = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(parts[1]));
            return getMediaPath(context, images);
        }
        return null;
    }

    /** The file of a file URI, or of a media store entry; null when there is none. */
    public static String getMediaPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            DebugLog.log("FileUtil", e.toString());
        }
        return null;
    }

    /** Copies the file; false when it cannot be read or written. */
    public static boolean copyFile(String source, String target) {
        try (InputStream in = new FileInputStream(source)) {
            return ImageUtils.copyStreamTo(in, target);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the stream to the file and closes it; false when it cannot be written. */
    public static boolean saveStream(InputStream in, String target) {
        try (InputStream stream = in) {
            return ImageUtils.copyStreamTo(stream, target);
        } catch (IOException e) {
            return false;
        }
    }
}
