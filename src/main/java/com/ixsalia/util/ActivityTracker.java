package com.ixsalia.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity and soft keyboard helpers.
 */
public class ActivityTracker {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A null view (nothing focused) hides nothing.
     */
    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity.isFinishing();
    }

    private static java.lang.ref.WeakReference<Activity> top;

    /** Keeps the activity as the one on top. */
    public static void trackCreate(Activity activity) {
        top = new java.lang.ref.WeakReference<>(activity);
        println("created " + activity.getClass().getName());
    }

    /** The finishing activity leaves the application's list of activities. */
    public static void trackFinish(Activity activity) {
        com.ixsalia.basic.RootApplication.activities.remove(activity);
        if (top != null && top.get() == activity) {
            top = null;
        }
    }

    public static void println(String message) {
        android.util.Log.i("ActivityTracker", String.valueOf(message));
    }

    /** Hands a mail (with the files attached, if any) to the device's mail app. */
    public static void sendEmail(String[] to, String subject, String body, String[] attachments) {
        Context context = com.ixsalia.basic.RootApplication.getInstance();
        android.content.Intent intent = new android.content.Intent(attachments == null || attachments.length < 2
                ? android.content.Intent.ACTION_SEND : android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        if (attachments != null && attachments.length == 1) {
            intent.putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(attachments[0])));
        } else if (attachments != null && attachments.length > 1) {
            java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
            for (String file : attachments) {
                uris.add(android.net.Uri.fromFile(new java.io.File(file)));
            }
            intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The number, or 0 when the text is none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean contains(String value, String[] values) {
        if (values == null) {
            return false;
        }
        for (String v : values) {
            if (v == null ? value == null : v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The number in text such as "1,234.5"; 0 for empty or unreadable text. */
    public static double parseNumber(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public static void showToast(Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String text) {
        showToast(context, text);
    }

    /** A toast from the application's context, for callers without one at hand. */
    public static void showGlobalToast(int resId) {
        showToast(com.ixsalia.basic.RootApplication.getInstance(), resId);
    }

    public static void showToastById(int resId) {
        showGlobalToast(resId);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void selectAll(android.widget.EditText editText) {
        editText.selectAll();
    }

    public static void moveCursorToEnd(android.widget.EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        showSoftInput(context, view);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity, activity.getCurrentFocus());
    }

    /** The language the mall page is asked for: the app's locale, such as "zh" or "en". */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The mounted USB disks: the storage volumes under /storage and /mnt that can be written (the
     * device's external storage stands in for one), the external storage first when withExternal.
     */
    public static java.util.ArrayList<String> getUsbPaths(Context context, boolean withExternal) {
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        java.io.File external = android.os.Environment.getExternalStorageDirectory();
        if (withExternal && android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
                && external != null && external.canWrite()) {
            paths.add(external.getAbsolutePath());
        }
        for (String root : new String[]{"/storage", "/mnt/usb_storage"}) {
            java.io.File[] disks = new java.io.File(root).listFiles();
            if (disks == null) {
                continue;
            }
            for (java.io.File disk : disks) {
                if (disk.isDirectory() && disk.canWrite() && !paths.contains(disk.getAbsolutePath())
                        && (external == null || !disk.getAbsolutePath().equals(external.getAbsolutePath()))) {
                    paths.add(disk.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** Copies the file, making the target's folder; false when it cannot be copied. */
    public static boolean copyFile(java.io.File source, java.io.File target) {
        java.io.File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The mail service that sends the app's mails with their attachments. */
    public static String mailServiceUrl = "http://mail.ixsalia.example/mail/send";

    /**
     * Sends a mail through the mail service: the addresses, subject and body, and each file as
     * attachment (its name and its bytes in Base64). True when the service took it.
     */
    public static boolean sendMailWithAttachments(String[] to, String subject, String body, String[] files) {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("to", android.text.TextUtils.join(",", to));
        params.put("subject", subject);
        params.put("body", body);
        try {
            for (int i = 0; files != null && i < files.length; i++) {
                java.io.File file = new java.io.File(files[i]);
                byte[] bytes = new byte[(int) file.length()];
                try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(file))) {
                    in.readFully(bytes);
                }
                params.put("attachment" + i + "_name", file.getName());
                params.put("attachment" + i, android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
            }
            com.ixsalia.kyanite.api.HttpClient2 client = new com.ixsalia.kyanite.api.HttpClient2();
            return client.post(client.buildFormBody(params), mailServiceUrl, 1).isSuccess();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** True when the app's language is Chinese. */
    public static boolean isChineseLocale(Context context) {
        return "zh".equals(getLanguage(context));
    }

    public static boolean isNullOrEmpty(String text) {
        return StringUtils.isNull(text);
    }

    /** An amount with the shop's decimal digits (cf_DecimalPointSetting), or a quantity without trailing zeros. */
    public static String format(Context context, double value, boolean amount) {
        if (amount) {
            return CommonlyMethod.formatDecimal(value, com.ixsalia.settings.PosSettings.getInstance().getFractionDigits());
        }
        return StringUtils.trimTrailingZeros(java.math.BigDecimal.valueOf(value).toPlainString());
    }

    public static void showGlobalToast(String text) {
        showToast(com.ixsalia.basic.RootApplication.getInstance(), text);
    }

    /** A toast telling that something went well, from the application's context. */
    public static void showSuccessToast(int resId) {
        showGlobalToast(resId);
    }

    /** A toast with a message (e.g. an error's text). */
    public static void showMessageToast(Context context, String message) {
        showToast(context, message);
    }
}
