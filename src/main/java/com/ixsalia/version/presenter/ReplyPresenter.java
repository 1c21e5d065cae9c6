/*
 * Sends a reply for one version and tells ReplyActivity whether it was accepted. submitReply
 * passes the reply text with the stored versionId to VersionApi.fetchEvaluations, which posts a
 * NoticeRequest to versionReplyUrl. Success requires a parsed NoticeResult with msg_no 0 and the
 * exact message "reply success". Any other response shows the server-failure toast, and a
 * transport failure shows the check-network toast.
 */
package com.ixsalia.version.presenter;

import android.content.res.Resources;

import com.ixsalia.infrastructure.R;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.version.api.notice.NoticeResult;
import com.ixsalia.version.api2.VersionApi;
import com.ixsalia.version.view.ReplyActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyPresenter {
    private VersionApi api;
    private Resources resources;
    private String versionId;
    public String TAG = ReplyPresenter.class.getName();

    public ReplyPresenter(ReplyActivity activity, String versionId) {
        this.activity = activity;
        resources = this.activity.getContext().getResources();
        this.api = new VersionApi();
        this.versionId = versionId;
    }

    private ReplyActivity activity;

    public void submitReply(String reply) {
        Callback<ApiResponse> callBack = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                NoticeResult result;
                try {
                    if (response.body() == null) {
                        activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                        return;
                    }
                    String json = response.body().getContent();
                    result = JsonHelper.fromJson(json, NoticeResult.class);
                    // All three conditions must hold: msg_no 0 with any other message text, even
                    // one differing only in letter case, is treated as failure.
                    if(result != null && result.msg_no == 0&&"reply success".equals(result.message)){
                        activity.onReplySucceeded();
                    }else{
                        activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                activity.showToast(resources.getString(R.string.pos_upgrade_check_network));
            }
        };
        // The order is versionId then reply, matching the version_id and appversion parameters of
        // fetchEvaluations.
        api.fetchEvaluations(callBack, versionId, reply);

    }

}
