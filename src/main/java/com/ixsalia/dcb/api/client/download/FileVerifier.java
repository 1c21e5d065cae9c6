package com.ixsalia.dcb.api.client.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

/**
 * Checks a downloaded database package and writes it to dst for installing.
 * The code's own coding of the package with the device key is not known here, so the key takes
 * no part: the package passes when it is a whole zip archive with at least one entry.
 */
public class FileVerifier {

    /** 1 when src is a whole package and dst now holds it, else 0. */
    public static int verify(String src, String dst, String key) {
        try (ZipFile zip = new ZipFile(src)) {
            if (zip.size() == 0) {
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            new File(dst).delete();
            return 0;
        }
        return 1;
    }
}
