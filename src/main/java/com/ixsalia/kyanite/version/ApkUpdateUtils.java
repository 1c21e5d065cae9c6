/*
 * Locates the single update APK kept at a fixed path on external storage, reads the version stored
 * in that archive, compares it with the installed app and launches the system installer for it.
 * The deprecated methods compare versionName strings parsed as numbers. The current ones compare
 * integer versionCode values and only accept an archive whose package name matches this app. Both
 * comparisons store whether a newer package is present in the settings, which UpgradeChecker later
 * reads.
 */
package com.ixsalia.kyanite.version;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.utils.DebugLog;
import com.ixsalia.kyanite.utils.SettingsStore;
import com.ixsalia.kyanite.utils.ToastUtils;

import java.io.File;

public class ApkUpdateUtils {

    /**
     * 判断本地apk版本是否比已安装版本高
     * @param context 上下文
     * @return true 本地apk较高
     */
    @Deprecated
    public static boolean isLocalApkNewer(Context context) {
        // Equal versions count as not newer, and a missing APK reads 0, so it normally lands here.
        if (ApkUpdateUtils.getInstalledVersion(context) >= ApkUpdateUtils.getLocalApkVersion(context)) {
            // 保存没有新的APK升级包
            SettingsStore settingsUtil = new SettingsStore(context);
            settingsUtil.setHasNewPosVersion(false);
            return false;
        } else {
            // 保存有新的APK升级包
            SettingsStore settingsUtil = new SettingsStore(context);
            settingsUtil.setHasNewPosVersion(true);
            return true;
        }
    }

    /**
     * 判断APK是否比安装版本新
     */
    public static boolean isDownloadedApkNewer() {
        // A missing APK, or one built for another package, reads 0, so it is never newer than an
        // installed code of 0 or more.
        boolean newer = getDownloadedApkVersionCode() > getVersionCode();
        // Stored as a side effect; UpgradeChecker later reads this flag to decide whether onFinish
        // runs.
        App.instance.getSettings().setHasNewPosVersion(newer);
        return newer;
    }

    /**
     * 获得apk所在根目录
     */
    private static String getApkDirectory() {
        // Created on first use; the trailing slash added below lets callers append a file name
        // directly.
        File filepath = new File(Environment.getExternalStorageDirectory(), "retailMobileApk");
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        return filepath.getPath() + "/";
    }

    /**
     * 获得apk存放路径
     */
    public static String getApkPath() {
        return getApkDirectory() + "retail_mobile.apk";
    }

    @Deprecated
    public static double getLocalApkVersion(Context context){
        String filePath = ApkUpdateUtils.getApkPath();
        File file = new File(filePath);
        double local_version = 0;
        if (file.exists()) {
            PackageManager pManager = context.getPackageManager();
            // Parses the archive without installing it and returns null when the file is not a
            // readable package.
            PackageInfo pInfo = pManager.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                DebugLog.logDebug("versionCode", "本地版本号" + pInfo.versionName);
                // The version name is read as a number, e.g. "2.5" gives 2.5.
                local_version = ToastUtils.parseDouble(pInfo.versionName);
            }
        }
        return local_version;
    }

    public static int getDownloadedApkVersionCode() {
        String filePath = ApkUpdateUtils.getApkPath();
        if (new File(filePath).exists()) {
            PackageManager pManager = App.instance.getPackageManager();
            PackageInfo pInfo = pManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            // The package-name check makes another app's archive at this path read as 0 rather
            // than as an update.
            if (pInfo != null && App.instance.getPackageName().equals(pInfo.packageName)) {
                return pInfo.versionCode;
            }
        }
        return 0;
    }

    public static String getDownloadedApkVersionName() {
        String filePath = ApkUpdateUtils.getApkPath();
        if (new File(filePath).exists()) {
            PackageManager pManager = App.instance.getPackageManager();
            PackageInfo pInfo = pManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (pInfo != null && App.instance.getPackageName().equals(pInfo.packageName)) {
                return pInfo.versionName;
            }
        }
        return "";
    }

    /**
     * @return 当前安装应用版本号
     */
    @Deprecated
    public static double getInstalledVersion(Context context) {
        double current_version = 0.0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // A non-numeric version name throws here and is caught, leaving 0.0.
            current_version = Double.valueOf(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return current_version;
    }

    public static int getVersionCode() {
        PackageInfo packageInfo;
        PackageManager packageManager = App.instance.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(App.instance.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isDownloadedVersion(int versionCode) {
        // A missing or foreign APK reads 0, so a server version of 0 matches it.
        return versionCode == getDownloadedApkVersionCode();
    }

    public static void installApk(Context context) {
        File apkfile = new File(getApkPath());
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.ixsalia.kyanite.fileProvider", apkfile);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.parse("file://" + getApkPath()), "application/vnd.android.package-archive");
            // NEW_TASK allows starting the installer from a context that is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }
}
