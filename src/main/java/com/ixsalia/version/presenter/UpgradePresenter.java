/*
 * Drives the upgrade-and-evaluation screen: it asks the server which versions it lists, keeps them
 * in two fields, and later uses them to choose which comment view the activity binds. checkUpgrade
 * must run first, because its callback fills latestVersionName and latestVersionCode.
 * handleVersionResult then sends one of those fields as the version to query. Results go back to
 * UpgradeAndEvaluationActivity, which also receives the VersionApi instance so it can make further
 * calls. postRequest forwards directly to VersionApi.postReply.
 */
package com.ixsalia.version.presenter;

import android.content.res.Resources;
import android.util.Log;

import com.ixsalia.infrastructure.R;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.version.view.UpgradeAndEvaluationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixsalia.json.JsonHelper;
import com.ixsalia.version.api.versioninfo.VersionListResult;
import com.ixsalia.version.api2.VersionApi;

public class UpgradePresenter {
    private VersionApi api;
    private Resources resources;
    public String TAG = UpgradePresenter.class.getName();

    public UpgradePresenter(UpgradeAndEvaluationActivity activity) {
        this.activity = activity;
        resources = this.activity.getContext().getResources();
        this.api = new VersionApi();
    }

    private UpgradeAndEvaluationActivity activity;
    /**
     * Set by checkUpgrade's callback to the listed version equal to the installed version code;
     * null until then.
     */
    private String latestVersionCode;
    /**
     * Set to a listed version that differs from the installed one. It is also sent as newest_id on
     * later checks.
     */
    private String latestVersionName;

    public void checkUpgrade() {
        // With no network, no request is made and only a toast is shown.
        if (HttpUtils.isNetworkAvailable(activity.getContext())) {
            Callback<ApiResponse> callBack = new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    VersionListResult result;
                    try {
                        // A non-2xx response is turned into an exception, so the catch below only
                        // logs it and the activity is not called.
                        if (!response.isSuccessful()) {
                            throw new Exception("request failed: "
                                    + response.code() + " " + response.message());
                        }
                        result = JsonHelper.fromJson(response.body().getContent(), VersionListResult.class);
                        if (result != null) {
                            // Case 2 has no break, so it falls into case 1. With two entries,
                            // index 1 becomes latestVersionName and index 0 is then compared with
                            // the installed code. With installed 105 and list [105, 106] the
                            // result is code "105" and name "106". With [106, 105] the name is set
                            // to "105" and then overwritten by "106". Any other list size leaves
                            // both fields unchanged.
                            switch (result.versions.size()) {
                                case 2:
                                    latestVersionName = "" + result.versions.get(1).version;
                                case 1:
                                    if (result.versions.get(0).version == AppUpdateUtil
                                            .getVersionCode()) {
                                        latestVersionCode = "" + result.versions.get(0).version;
                                    } else {
                                        latestVersionName = "" + result.versions.get(0).version;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Called for every non-null result, even when the list size matched
                            // neither case.
                            activity.onVersionInfoLoaded(result, api);
                        } else {
                            Log.w(TAG, "VersionInfoResponse is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.w(TAG, "call to get VersionInfoResponse fail");
                }
            };
            // On the first check newest_id is null and an empty string is sent instead. Later
            // checks send the stored version name.
            String newest_id = getLatestVersion();
            String versionCode = AppUpdateUtil.getVersionCode() + "";
            if (newest_id != null) {
                api.fetchReplies(callBack, versionCode, newest_id);
            } else
                api.fetchReplies(callBack, versionCode, "");
        } else {
            activity.showToast(resources.getString(R.string.version_checkNetwork));
        }
    }

    /**
     * isLatest selects which stored version to query: true uses latestVersionName, false uses
     * latestVersionCode. The reply's msg_no then picks the activity call. A value of 0 calls
     * bindPrevMyComments or bindCurrentMyComments, -6 calls bindPrevDoEvaluate or
     * bindCurrentDoEvaluate, and any other value shows a failure toast.
     */
    public void handleVersionResult(final Boolean isLatest) {
        Callback<ApiResponse> callBack = new Callback<ApiResponse>() {
            // Holds the isLatest value for use when the response arrives.
            private boolean latestFlag = isLatest;

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // A missing response, body or content counts as a server failure.
                    if (response != null && response.body
                            () != null && response.body().getContent
                            () != null) {
                        String json = response.body().getContent();
                        int msg_num = new JSONObject(json).getInt("msg_no");
                        if (msg_num == 0) {
                            if (latestFlag) {
                                activity.bindPrevMyComments();
                            } else
                                activity.bindCurrentMyComments();
                        } else if (msg_num == -6) {
                            if (latestFlag) {
                                activity.bindPrevDoEvaluate();
                            } else
                                activity.bindCurrentDoEvaluate();
                        } else {
                            activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                        }
                    } else {
                        activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                activity.showToast(resources.getString(R.string.pos_upgrade_check_network));
            }
        };
        String versionCode = "";
        if (isLatest) {
            versionCode = latestVersionName;
        } else {
            versionCode = latestVersionCode;
        }
        // Relies on the fields that checkUpgrade's callback fills.
        api.fetchVersion(callBack, versionCode);
    }

    /**
     * The version_id, content order matches postReply, which posts a TopicPageRequest to
     * versionInfoMoreUrl.
     */
    public void postRequest(Callback<ApiResponse> callback, String version_id, String
            content) {
        api.postReply(callback, version_id, content);
    }

    /**
     * Returns the stored version name, not the code. It stays null until checkUpgrade's callback
     * sets it.
     */
    public String getLatestVersion() {
        return latestVersionName;
    }
}
