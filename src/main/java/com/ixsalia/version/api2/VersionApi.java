/*
 * Builds each version-related server request from its arguments and sends it to an endpoint taken
 * from ServerUrlConfig, always through sendRequest. sendRequest turns the request object into JSON
 * and signs the call with the current Unix time in seconds and the shop id from RootApplication's
 * scan result store. It then queues the call on Retrofit, so the caller's Callback receives the
 * result asynchronously. Each public method fixes one pairing of request type and URL; for
 * example, fetchReplies sends a VersionRequest to versionInfoUrl and fetchVersion sends a
 * TopicRequest to versionCommentInfoUrl.
 */
package com.ixsalia.version.api2;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.network.JsonBody;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.network.ApiClient;
import com.ixsalia.network.ApiService;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.version.api.notice.NoticeRequest;
import com.ixsalia.version.api.ranking.RankedContent;
import com.ixsalia.version.api.replypage.ReplyPageRequest;
import com.ixsalia.version.api.topic.TopicRequest;
import com.ixsalia.version.api.topicpage.TopicPageRequest;
import com.ixsalia.version.api.versioninfo.VersionRequest;

import retrofit2.Callback;

public class VersionApi {

    /**
     * 发送评分
     */
    public void submitEvaluation(Callback<ApiResponse> callback, String ranks, String content,
                                 String version_id) {
        // The constructor takes version_id, ranks, content in that order, which differs from this
        // method's parameter order.
        RankedContent rankRequest = new RankedContent(version_id, ranks, content);
        sendRequest(rankRequest, ServerUrlConfig.versionCommentUrl, callback);
    }

    /**
     * 提交回复
     */
    public void fetchEvaluations(Callback<ApiResponse> callback, String version_id,
                                 String appversion) {
        // The second argument, named appversion here, carries the reply text when ReplyPresenter
        // calls this method.
        NoticeRequest request = new NoticeRequest(version_id, appversion);
        sendRequest(request, ServerUrlConfig.versionReplyUrl, callback);
    }

    /**
     * 查询该版本下的评论
     */
    public void fetchVersion(Callback<ApiResponse> callback, String versionId) {
        TopicRequest postCommentRequest = new TopicRequest(versionId);
        sendRequest(postCommentRequest, ServerUrlConfig.versionCommentInfoUrl, callback);
    }

    /**
     * 查询版本信息
     */
    public void fetchReplies(Callback<ApiResponse> callback, String version,
                             String newest_id) {
        VersionRequest request = new VersionRequest(version, newest_id);
        sendRequest(request, ServerUrlConfig.versionInfoUrl, callback);
    }

    /**
     * 分页获取回复
     */
    public void submitComment(Callback<ApiResponse> callBack, String
            version_id, String reply, String topic_id) {
        // The arguments are reordered to topic_id, version_id, reply for the request constructor.
        ReplyPageRequest replyPageRequest = new ReplyPageRequest(topic_id, version_id, reply);
        sendRequest(replyPageRequest, ServerUrlConfig.versionReplyMoreUrl, callBack);
    }

    public void postReply(Callback<ApiResponse> callBack, String
            content, String version_id) {
        TopicPageRequest request = new TopicPageRequest(version_id, content);
        sendRequest(request, ServerUrlConfig.versionInfoMoreUrl, callBack);
    }

    /**
     * Creates a new ApiService from the shared Retrofit instance on every call and returns at
     * once; the outcome only reaches callBack.
     */
    public <T> void sendRequest(T t, String url, Callback<ApiResponse> callBack) {
        String json = JsonHelper.toJson(t);
        ApiService apiService = ApiClient.retrofit.create(ApiService.class);
        JsonBody body = new JsonBody(json);
        // Milliseconds are cut to whole seconds, e.g. 1234567890123 becomes "1234567890"; this one
        // string is both signed and sent, so the two always agree.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The shop id is read twice: parsed as an int for the signature, and passed as the raw
        // string in the request, so both come from the same stored value.
        String sign = Encryptor.generateSign(ActivityTracker.parseLong(timestamp), ActivityTracker.parseInt(RootApplication.getScanResultStore().getShopId()));
        apiService.post(url, body, RootApplication.getScanResultStore().getShopId(),
                timestamp, sign)
                .enqueue(callBack);
    }
}
