/*
 * Asks a server on a background thread whether a newer build exists, then offers on the UI thread
 * either to download it or to install an APK already on disk. Without network, or when the request
 * or reply is unusable, the flow falls back to promptUpdate. promptUpdate shows the install dialog
 * only if the downloaded APK is newer than the installed app. The download dialog queues the file
 * with DownloadManager at ApkUpdateUtils' fixed path and saves the release notes that the later
 * install dialog displays.
 */
package com.ixsalia.kyanite.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.api.ApiHolder;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.utils.ToastUtils;
import com.ixsalia.util.HttpUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class UpgradeChecker {
    /**
     * Bound to the looper of the constructing thread, so the checker must be built on the UI
     * thread for posted dialogs to run there.
     */
    private Handler mHandler = new Handler();
    private Activity mActivity;
    private MaterialDialog dialog;
    private String serverUrl;
    private Runnable onFinish;

    public UpgradeChecker(Activity activity, String serverUrl) {
        this.mActivity = activity;
        this.serverUrl = serverUrl;
    }

    /**
     *
     * @param onFinish Not called when has new version
     */
    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    @SuppressLint("InlinedApi")
    public void checkUpdate() {
        if (!HttpUtils.isNetworkAvailable(mActivity)) {
            promptUpdate();
        } else {
            checkUpdateInBackground();
        }
        // Overwrites any callback set earlier through setInstallCallback, so a missing install
        // permission leads to a direct installer launch.
        setInstallCallback(() -> ApkUpdateUtils.installApk(mActivity));
    }

    private void checkUpdateInBackground() {
        new Thread() {
            @Override
            public void run() {
                // Stays true unless the server result was handled here; then the downloaded APK is checked instead
                boolean doUpdate = true;
                try {
                    String shopId = App.instance.getSettings().getShopId();
                    // "-1" means no shop is set; returning keeps doUpdate true, so the finally
                    // block still checks the downloaded APK.
                    if ("-1".equals(shopId)) {
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("shopid", shopId);
                    PackageManager packageManager = mActivity.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(mActivity.getPackageName(), 0);
                    params.put("version", packageInfo.versionCode + "");
                    params.put("channelid", ChannelIds.getChannelId());

                    String json_string = ApiHolder.apiClient.request(params, serverUrl, 1);
                    // An empty reply or "-1" counts as a failed request and falls back to the
                    // downloaded APK in the same way.
                    if (json_string == null || "".equals(json_string) || "-1".equals(json_string)) {
                        return;
                    }

                    JSONObject object = new JSONObject(json_string);
                    boolean bIsUpgradeNeeded = object.optBoolean("bIsUpgradeNeeded");
                    App.instance.getSettings().setHasNewPosVersion(bIsUpgradeNeeded);
                    if (!bIsUpgradeNeeded) {
                        // isLocalApkNewer overwrites the stored flag; when it returns false both
                        // doUpdate and the flag are false, which is the path where onFinish
                        // normally gets posted.
                        doUpdate = ApkUpdateUtils.isLocalApkNewer(mActivity);
                        return;
                    }
                    //服务器上的版本信息
                    JSONObject versionInfo = object.optJSONObject("info");
                    // If the server's version is the one already downloaded and its notes were
                    // saved, no download is offered and the finally block handles the install
                    // prompt.
                    if (ApkUpdateUtils.isDownloadedVersion(versionInfo.optInt("nVersion")) && App.instance.getSettings().getNewVersionInfo() != null) {
                        return;
                    }
                    // The client settings may arrive as a nested object or as a JSON string; a
                    // missing value becomes "null", which JSONObject rejects, so the outer catch
                    // falls back to the downloaded-APK check.
                    Object client_settings_obj = versionInfo.opt("sClientSettingsInJson");
                    JSONObject client_settings =
                            client_settings_obj instanceof JSONObject ?
                                    (JSONObject) client_settings_obj :
                                    new JSONObject(String.valueOf(client_settings_obj));
                    boolean bIsAlertInPopUp = client_settings.optBoolean("bIsAlertInPopUp");
                    if (!bIsAlertInPopUp) {
                        return;
                    }
                    // Cleared so the finally block does not also show the install dialog; the flag
                    // stored above is true here, so onFinish is skipped too.
                    doUpdate = false;
                    try {
                        String sVersionName = versionInfo.optString("sVersionName");
                        String downloadUrl = object.optString("downloadUrl");
                        String sUpgradeDesc = versionInfo.optString("sUpgradeDesc");
                        postToUi(new UpdatePrompt(sVersionName, sUpgradeDesc, downloadUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (doUpdate) {
                        promptUpdate();
                    } else if (onFinish != null) {
                        if (!App.instance.getSettings().isHasNewPosVersion()) {
                            postToUi(onFinish);
                        }
                    }
                }
            }
        }.start();
    }

    private void promptUpdate() {
        if (ApkUpdateUtils.isDownloadedApkNewer()) {
            postToUi(new UpdatePrompt());
        }
    }

    private void postToUi(Runnable onPrompt) {
        // The Runnable becomes the message callback, so the handler's looper runs it directly.
        Message.obtain(mHandler, onPrompt).sendToTarget();
    }

    /**
     * A non-null url selects the download dialog and a null one selects the install dialog.
     */
    private class UpdatePrompt implements Runnable {
        private String versionName;
        private String message;
        private String url;

        private UpdatePrompt(String version, String desc, String url) {
            this.versionName = version;
            this.message = desc;
            this.url = url;
        }

        /**
         * Built from the APK on disk and the notes saved when its download was queued; url stays
         * null, so run shows the install dialog.
         */
        private UpdatePrompt() {
            this.versionName = ApkUpdateUtils.getDownloadedApkVersionName();
            this.message = App.instance.getSettings().getNewVersionInfo();
            this.url = null;
        }

        @Override
        public void run() {
            // Posting is asynchronous, so the activity may already be finishing when this runs; no
            // dialog is built on it then.
            if (ToastUtils.isActivityFinishing(mActivity)) return;
            if (url == null) showInstallDialog();
            else showDownloadDialog();
        }

        private void showInstallDialog() {
            dialog = new MaterialDialog.Builder(mActivity)
                    .title(R.string.od_updateBtnTxt).titleGravity(GravityEnum.CENTER)
                    .negativeText(R.string.pos_dialog_confirm_no).negativeColorRes(R.color.new_pos_dialog_button_text)
                    .content("V" + versionName + mActivity.getString(R.string.pos_upgrade_new_feature) + "\n" + message)
                    .positiveText(R.string.pos_upgrade_install).positiveColorRes(R.color.red_color_10500)
                    .onPositive((d, which) -> {
                        d.cancel();
                        // From Android O, installing packages needs the user's permission for this
                        // app, so that is checked before launching the installer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean hasInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
                            if (hasInstallPermission) {
                                ApkUpdateUtils.installApk(mActivity);
                            } else {
                                if (installCallback != null) installCallback.onPermissionMissing();
                            }
                        } else {
                            ApkUpdateUtils.installApk(mActivity);
                        }
                    }).cancelable(false).build();
            dialog.show();
        }

        private void showDownloadDialog() {
            new MaterialDialog.Builder(mActivity)
                    .title(R.string.od_updateBtnTxt).titleGravity(GravityEnum.CENTER)
                    .neutralText(R.string.pos_dialog_button_text_cancel).negativeColorRes(R.color.text_main_black)
                    .content("V" + versionName + mActivity.getString(R.string.pos_upgrade_new_feature) + "\n" + message)
                    .positiveText(R.string.pos_upgrade_download).onPositive((d, which) -> startDownload())
                    .show();
        }

        private void startDownload() {
            if (!HttpUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.show(R.string.pos_upgrade_network_err);
                return;
            }
            DownloadManager dm = (DownloadManager) mActivity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
            // The status flags are OR-ed, so both pending and running downloads are listed.
            Cursor c = dm.query(new DownloadManager.Query().setFilterByStatus(
                    DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING));
            //查询该URI是否存在
            try {
                while (c.moveToNext()) {
                    // Stops the same URL from being queued twice.
                    if (c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)).equals(url)) {
                        ToastUtils.show(R.string.pos_upgrade_network_exists);
                        return;
                    }
                }
            } finally {
                c.close();
            }
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            File apkFile = new File(ApkUpdateUtils.getApkPath());
            if (apkFile.exists()) {
                // The old APK is removed before the new download is aimed at the same fixed path.
                apkFile.delete();
            }
            Uri apkUri = Uri.fromFile(apkFile);
            request.setDestinationUri(apkUri);
            dm.enqueue(request);
            // Saved once the download is queued; the no-argument UpdatePrompt shows it later, and
            // a later check uses it to skip re-offering the same version.
            App.instance.getSettings().setNewVersionInfo(message);
        }
    }

    /**
     * Lets the owner react when installs from this app are not yet allowed on Android O or later.
     */
    public interface InstallPermissionCallback {
        void onPermissionMissing();
    }

    InstallPermissionCallback installCallback;

    public void setInstallCallback(InstallPermissionCallback callback) {
        this.installCallback = callback;
    }
}
