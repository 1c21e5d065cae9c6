/*
 * Submits a star rating and comment for one version and reports the outcome to DoEvaluateActivity.
 * submitEvaluation turns the rating into a string and sends it through VersionApi. The callback
 * parses the response content as a MessageResult and calls onSubmitSuccess only when msg_no is 0;
 * otherwise it shows a server-failure toast. A transport failure shows the check-network message
 * instead.
 */
package com.ixsalia.version.presenter;

import android.content.res.Resources;

import com.ixsalia.infrastructure.R;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.version.api.ranking.MessageResult;
import com.ixsalia.version.api2.VersionApi;
import com.ixsalia.version.view.DoEvaluateActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoEvaluatePresenter {
    private VersionApi api;
    private Resources resources;
    private String versionId;
    public String TAG = UpgradePresenter.class.getName();

    public DoEvaluatePresenter(DoEvaluateActivity activity, String versionId) {
        this.activity = activity;
        // The activity field must be assigned before this line, because its context supplies the
        // Resources that every callback later uses for messages.
        resources = this.activity.getContext().getResources();
        this.api = new VersionApi();
        this.versionId = versionId;
    }

    private DoEvaluateActivity activity;

    public void submitEvaluation(int ranks, String content) {
        Callback<ApiResponse> callBack = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                MessageResult result;
                try {
                    // Retrofit gives a null body for non-2xx responses, so that case is reported
                    // as a server failure, not a network failure.
                    if (response.body() == null) {
                        activity.showToast(resources.getString(R.string.pos_upgrade_server_process_fail));
                        return;
                    }
                    String json = response.body().getContent();
                    result = JsonHelper.fromJson(json, MessageResult.class);
                    // A result that did not parse, or any nonzero msg_no such as -1, counts as
                    // failure.
                    if (result != null && result.msg_no == 0) {
                        activity.onSubmitSuccess();
                    } else {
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
        // ranks + "" turns 4 into "4". versionId is the one given to the constructor.
        api.submitEvaluation(callBack, ranks
                + "", content, versionId);

    }

}
