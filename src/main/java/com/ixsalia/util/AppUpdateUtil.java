package com.ixsalia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.pos.api.ServerUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's upgrade: what the server said of each version (kept per version), the version to
 * upgrade to, its package under external storage (ixsalia/apk/&lt;version&gt;/), the install,
 * and the evaluation of a version's features. The legacy screens call some members under two names.
 */
public class AppUpdateUtil {
    /** The server command that sends an evaluation of a feature. */
    public static final int COMMAND_FEATURE_FEEDBACK = 12;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("version_upgrade", Context.MODE_PRIVATE);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (className.equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The installed version name, or null when the package has none. */
    public static String getCurrentVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        try {
            Context context = RootApplication.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The file name of the new package: the reply's sApkFileName, else one made of its version. */
    public static String getApkFileName(HashMap<String, Object> upgradeInfo) {
        Object name = upgradeInfo.get("sApkFileName");
        if (name != null && !"".equals(String.valueOf(name))) {
            return String.valueOf(name);
        }
        return "kyanite_" + StringUtils.trimTrailingZeros(String.valueOf(upgradeInfo.get("fVersion"))) + ".apk";
    }

    public static File getApkDir(String version) {
        return new File(new File(Environment.getExternalStorageDirectory(), "ixsalia/apk"), version);
    }

    /** Keeps the newest version the server told of and makes its package folder. */
    public static boolean prepareVersionDir(Context context, String version) {
        File dir = getApkDir(version);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        return prefs(context).edit().putString("latest", version).commit();
    }

    public static boolean saveLatestVersion(Context context, String version) {
        return prepareVersionDir(context, version);
    }

    /** Keeps the server's upgrade info of the version and whether its package is downloaded ("YES"/"NO"). */
    public static boolean saveUpgradeInfo(Context context, String version, String upgradeInfo, String downloaded) {
        return prefs(context).edit()
                .putString("info_" + version, upgradeInfo)
                .putString("downloaded_" + version, downloaded)
                .commit();
    }

    public static boolean saveDownloadInfo(Context context, String version, String upgradeInfo, String downloaded) {
        return saveUpgradeInfo(context, version, upgradeInfo, downloaded);
    }

    /** Keeps the version to upgrade to: the one whose package is downloaded and installed. */
    public static boolean saveVersionStats(Context context, String version) {
        return prefs(context).edit().putString("upgrade", version).commit();
    }

    public static boolean saveUpgradeVersion(Context context, String version) {
        return saveVersionStats(context, version);
    }

    /** Marks the version's package downloaded (by the download service). */
    public static void markDownloaded(Context context, String version, String apkFileName) {
        prefs(context).edit()
                .putString("downloaded_" + version, "YES")
                .putString("apk_" + version, apkFileName)
                .commit();
    }

    public static File getApkFile(Context context, String version) {
        String name = prefs(context).getString("apk_" + version, null);
        return name == null ? null : new File(getApkDir(version), name);
    }

    /** True unless the version's package is downloaded whole. */
    public static boolean needsDownload(Context context, String version) {
        File apk = getApkFile(context, version);
        return !("YES".equals(prefs(context).getString("downloaded_" + version, "NO")) && apk != null && apk.isFile());
    }

    public static String getDownloadingVersion(Context context) {
        return prefs(context).getString("upgrade", null);
    }

    public static String getDownloadedVersion(Context context) {
        return getDownloadingVersion(context);
    }

    public static String getDownloadedVersionName(Context context) {
        return getDownloadedVersion(context);
    }

    public static String getDownloadedVersionNumber(Context context) {
        return getDownloadedVersion(context);
    }

    public static String getDownloadedVersionCode(Context context) {
        return getDownloadedVersion(context);
    }

    /** Whether the package of a version newer than the installed one is downloaded. */
    public static boolean isApkDownloaded(Context context) {
        String version = getDownloadingVersion(context);
        return version != null && isNewer(version, getCurrentVersion(context)) && !needsDownload(context, version);
    }

    public static boolean hasDownloadedApk(Context context) {
        return isApkDownloaded(context);
    }

    /** The upgrade description the server gave for the version, or null. */
    public static String getUpgradeDesc(Context context, String version) {
        HashMap<String, Object> info = JsonParser.parse(prefs(context).getString("info_" + version, null));
        return info == null ? null : (String) info.get("sUpgradeDesc");
    }

    /** The versions before the installed one that the server told of: maps of version and feature, newest first. */
    public static ArrayList<HashMap<String, String>> getHistoryVersions(Context context) {
        String current = getCurrentVersion(context);
        List<String> versions = new ArrayList<>();
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith("info_")) {
                String version = key.substring("info_".length());
                if (current != null && isNewer(current, version)) {
                    versions.add(version);
                }
            }
        }
        Collections.sort(versions, (a, b) -> Double.compare(number(b), number(a)));
        ArrayList<HashMap<String, String>> history = new ArrayList<>();
        for (String version : versions) {
            String desc = getUpgradeDesc(context, version);
            if (desc != null) {
                HashMap<String, String> item = new HashMap<>();
                item.put("version", version);
                item.put("feature", desc);
                history.add(item);
            }
        }
        return history;
    }

    /**
     * Checks the external storage for the package of the version to upgrade to; the handler gets
     * obj "1" (ready), "0" (no storage) or "2" (not enough space).
     */
    public static void startDownloadCheck(Context context, Handler handler) {
        String result;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            result = "0";
        } else {
            HashMap<String, Object> info = JsonParser.parse(prefs(context).getString("info_" + getDownloadingVersion(context), null));
            long size = info == null ? 0 : sizeInBytes(String.valueOf(info.get("sApkFileSize")));
            result = Environment.getExternalStorageDirectory().getUsableSpace() < size ? "2" : "1";
        }
        Message msg = new Message();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public static void checkSdCard(Context context, Handler handler) {
        startDownloadCheck(context, handler);
    }

    /** Hands the downloaded package of the version to upgrade to over to the installer. */
    public static void installApk(Context context) {
        File apk = getApkFile(context, getDownloadingVersion(context));
        if (apk == null || !apk.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends the evaluation (GOOD or BAD, with its text) of a feature of the installed version. The
     * handler, when given, gets what 2 with the reply's JSON, 1 when the server could not be reached
     * and 0 when it refused.
     */
    public static void submitFeedback(Context context, Handler handler, String feature, String feedbackType, String content) {
        final Context appContext = context.getApplicationContext();
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
            Map<String, Object> fields = new HashMap<>();
            fields.put("sFeature", feature);
            fields.put("sFeedbackType", feedbackType);
            fields.put("sContent", content);
            String reply = HttpUtil.request(ServerUrls.url, appContext, COMMAND_FEATURE_FEEDBACK, fields, null);
            if (handler == null) {
                return;
            }
            if ("".equals(reply) || "-1".equals(reply)) {
                handler.sendEmptyMessage(1);
                return;
            }
            String json = Encryptor.decode(reply);
            HashMap<String, Object> result = JsonParser.parse(json);
            if (result != null && "TRUE".equals(result.get("bIsSuccess"))) {
                handler.sendMessage(handler.obtainMessage(2, json));
            } else {
                handler.sendEmptyMessage(0);
            }
        });
    }

    public static void submitEvaluation(Context context, Handler handler, String feature, String feedbackType, String content) {
        submitFeedback(context, handler, feature, feedbackType, content);
    }

    public static void sendFeedback(Context context, Handler handler, String feature, String feedbackType, String content) {
        submitFeedback(context, handler, feature, feedbackType, content);
    }

    /** Whether version a is newer than b; anything is newer than no version. */
    private static boolean isNewer(String a, String b) {
        return b == null || number(a) > number(b);
    }

    private static double number(String version) {
        try {
            return Double.parseDouble(version);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** "12.5M", "800K" or a plain number of bytes. */
    private static long sizeInBytes(String size) {
        String text = size == null ? "" : size.trim().toUpperCase();
        long unit = 1;
        if (text.endsWith("B")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.endsWith("M")) {
            unit = 1024 * 1024;
        } else if (text.endsWith("K")) {
            unit = 1024;
        }
        try {
            return (long) (Double.parseDouble(text.replaceAll("[^0-9.]", "")) * unit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
