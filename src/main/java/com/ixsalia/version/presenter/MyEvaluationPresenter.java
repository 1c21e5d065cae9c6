/*
 * Loads the user's own comment on one version and hands it to MyEvaluationActivity.
 * loadMyEvaluation sends versionId through VersionApi.fetchVersion. The callback first reads
 * msg_no from the raw JSON, and only when it is 0 parses the same content into a TopicResult and
 * passes its message to showEvaluation. A null body, a nonzero msg_no or a parse error calls
 * onLoadFailed, which closes the screen. A transport failure only shows a check-network toast.
 */
package com.ixsalia.version.presenter;

import android.content.res.Resources;

import com.ixsalia.infrastructure.R;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.version.api.topic.TopicInfo;
import com.ixsalia.version.api.topic.TopicResult;
import com.ixsalia.version.api2.VersionApi;
import com.ixsalia.version.view.MyEvaluationActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEvaluationPresenter {
    private VersionApi api;
    private Resources resources;
    private String versionId;
    public String TAG = MyEvaluationPresenter.class.getName();

    public MyEvaluationPresenter(MyEvaluationActivity activity, String versionId) {
        this.activity = activity;
        resources = this.activity.getContext().getResources();
        this.api = new VersionApi();
        this.versionId = versionId;
    }

    private MyEvaluationActivity activity;

    public void loadMyEvaluation() {
        Callback<ApiResponse> callBack = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                TopicResult result;
                // A null body is rejected before any parsing and ends in onLoadFailed.
                if (response.body() == null) {
                    activity.onLoadFailed();
                    return;
                }
                try {
                    String json = response.body().getContent();
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException if msg_no is absent or not numeric, which lands
                    // in the catch below.
                    if (jsonObject.getInt("msg_no") == 0) {
                        // The content is parsed a second time, now into the typed TopicResult.
                        result = JsonHelper.fromJson(response.body().getContent(), TopicResult.class);
                        TopicInfo detail = result.message;
                        activity.showEvaluation(detail);
                    } else {
                        activity.onLoadFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.onLoadFailed();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // This is the only failure path that leaves the screen open.
                activity.showToast(resources.getString(R.string.pos_upgrade_check_network));
            }
        };

        api.fetchVersion(callBack, versionId);
    }

}
