/* Stand-in for the Aliyun OSS SDK's support classes (not served by the registry): only the members the project's OSS client calls, doing the real work. */
package com.aliyun.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The time now as an RFC 1123 HTTP date (GMT). */
    public static String nowHttpDate() {
        return formatHttpDate(new Date());
    }

    /** An RFC 1123 HTTP date, or null for null. */
    public static String formatHttpDate(Date date) {
        return date == null ? null : httpDateFormat().format(date);
    }

    public static Date parseHttpDate(String text) throws ParseException {
        return text == null ? null : httpDateFormat().parse(text);
    }

    private static SimpleDateFormat httpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
