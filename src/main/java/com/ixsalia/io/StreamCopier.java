package com.ixsalia.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {

    /** Copies the stream to the output; true when any bytes were copied. The key names the copy in the log. */
    public static boolean copy(InputStream in, OutputStream out, String key) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            total += n;
        }
        out.flush();
        com.ixsalia.util.DebugLog.log("StreamCopier", key + ": " + total);
        return total > 0;
    }

    /** Closes the stream, if any; a failure to close is only printed. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
