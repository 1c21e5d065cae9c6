/*
 * Part of the backend stand-in (see BackendServer): the app's versions with their reviews (topics)
 * and replies, the upgrade check and feature feedback of the command operator, and the package download.
 */
package com.ixsalia.backend;

import com.ixsalia.encrypt.Encryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class VersionApi {
    static final int TOPIC_PAGE = 5;
    static final int REPLY_PAGE = 3;
    static final int NOT_LOGGED_IN = -1;
    static final int BAD_REQUEST = -2;
    static final int ALREADY_REVIEWED = -5;
    static final int NO_REVIEW = -6;

    static void register(BackendServer server) throws java.io.IOException {
        Store store = server.store;
        store.seed("/backend-seed-version.json");
        server.route("/version/info", params -> versionApi(store, params, VersionApi::info));
        server.route("/version/info-more", params -> versionApi(store, params, VersionApi::infoMore));
        server.route("/version/reply-more", params -> versionApi(store, params, VersionApi::replyMore));
        server.route("/version/comment-info", params -> versionApi(store, params, VersionApi::commentInfo));
        server.route("/version/comment", params -> versionApi(store, params, VersionApi::comment));
        server.route("/version/reply", params -> versionApi(store, params, VersionApi::reply));
        server.route("/serverCommandOperator.php", params -> command(store, params));
        server.route("/fileHttpSender.php", params -> apk(store, params));
    }

    interface Call {
        JSONObject handle(Store store, JSONObject user, JSONObject request) throws JSONException;
    }

    /**
     * The version service takes a JSON body; the server hands it over as form parameters, so the
     * body is put together again from them. The user is the one whose name (phone) and session token
     * (password) the request carries.
     */
    static String versionApi(Store store, Map<String, String> params, Call call) throws JSONException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(entry.getKey());
            if (!entry.getValue().isEmpty()) body.append('=').append(entry.getValue());
        }
        JSONObject request = new JSONObject(body.toString());
        JSONObject user = store.find("users", "phone", request.optString("user_name"));
        if (user == null || !user.has("session") || !user.getString("session").equals(request.optString("password"))) {
            return result(NOT_LOGGED_IN, "not logged in").toString();
        }
        return call.handle(store, user, request).toString();
    }

    static JSONObject result(int msgNo, String info) throws JSONException {
        return new JSONObject().put("result", msgNo == 0 ? "TRUE" : "FALSE").put("msg_no", msgNo).put("msg_info", info);
    }

    /** The installed version (version_id) and one other: the newest, or the one before when the installed is the newest. */
    static JSONObject info(Store store, JSONObject user, JSONObject request) throws JSONException {
        int installed = request.optInt("version_id");
        JSONObject current = version(store, installed);
        JSONObject newest = null;
        JSONObject before = null;
        JSONArray versions = store.list("versions");
        for (int i = 0; i < versions.length(); i++) {
            JSONObject v = versions.getJSONObject(i);
            if (newest == null || v.getInt("version") > newest.getInt("version")) newest = v;
            if (v.getInt("version") < installed && (before == null || v.getInt("version") > before.getInt("version"))) before = v;
        }
        JSONArray list = new JSONArray();
        if (current == null) {
            if (newest != null) list.put(versionInfo(store, newest));
        } else {
            list.put(versionInfo(store, current));
            JSONObject other = newest != null && newest.getInt("version") != installed ? newest : before;
            if (other != null) list.put(versionInfo(store, other));
        }
        return result(0, "").put("message", list);
    }

    static JSONObject versionInfo(Store store, JSONObject version) throws JSONException {
        List<JSONObject> topics = topics(store, version.getInt("version"));
        JSONArray pages = new JSONArray();
        if (!topics.isEmpty()) {
            pages.put(new JSONObject().put("page_no", 1).put("topics", topicPage(store, topics, 1)));
        }
        JSONObject info = new JSONObject()
                .put("version", version.getInt("version"))
                .put("total_topic_amount", topics.size())
                .put("pages", pages)
                .put("message", version.getString("message"));
        if (!topics.isEmpty()) info.put("average_marks", String.valueOf(average(topics)));
        return info;
    }

    /** A page (message_page, from 1) of the version's reviews. */
    static JSONObject infoMore(Store store, JSONObject user, JSONObject request) throws JSONException {
        List<JSONObject> topics = topics(store, request.optInt("version_id"));
        int page = request.optInt("message_page", 1);
        return result(0, "").put("message", new JSONObject()
                .put("page_no", page)
                .put("total_topic_amount", topics.size())
                .put("average_marks", topics.isEmpty() ? 0 : average(topics))
                .put("topics", topicPage(store, topics, page)));
    }

    /** A page (message_page) of the replies to a review (topic_id). */
    static JSONObject replyMore(Store store, JSONObject user, JSONObject request) throws JSONException {
        List<JSONObject> replies = replies(store, request.optInt("topic_id"));
        int page = request.optInt("message_page", 1);
        return result(0, "").put("message", new JSONObject()
                .put("page_no", page)
                .put("total_reply_amount", replies.size())
                .put("replies", page(replies, page, REPLY_PAGE)));
    }

    /** The user's own review of the version, or NO_REVIEW. */
    static JSONObject commentInfo(Store store, JSONObject user, JSONObject request) throws JSONException {
        JSONObject topic = myTopic(store, user, request.optInt("version_id"));
        if (topic == null) {
            return result(NO_REVIEW, "no review of this version");
        }
        List<JSONObject> replies = replies(store, topic.getInt("topic_id"));
        return result(0, "").put("message", new JSONObject()
                .put("topic_id", topic.getInt("topic_id"))
                .put("time", String.valueOf(topic.getLong("time")))
                .put("content", topic.getString("content"))
                .put("rating", String.valueOf(topic.getInt("rating")))
                .put("total_reply_amount", replies.size())
                .put("replies", page(replies, 1, REPLY_PAGE)));
    }

    /** A review (ranks 1-5 and content) of the version; one per user and version. */
    static JSONObject comment(Store store, JSONObject user, JSONObject request) throws JSONException {
        int versionId = request.optInt("version_id");
        int ranks = request.optInt("ranks");
        String content = request.optString("content").trim();
        if (version(store, versionId) == null || ranks < 1 || ranks > 5 || content.isEmpty()) {
            return result(BAD_REQUEST, "bad review").put("message", "bad review");
        }
        if (myTopic(store, user, versionId) != null) {
            return result(ALREADY_REVIEWED, "already reviewed").put("message", "already reviewed");
        }
        store.list("topics").put(new JSONObject()
                .put("topic_id", nextId(store.list("topics"), "topic_id"))
                .put("version", versionId)
                .put("user", user.getString("phone"))
                .put("rating", ranks)
                .put("content", content)
                .put("time", System.currentTimeMillis()));
        return result(0, "").put("message", "comment success");
    }

    /** A reply (content) of the user in the thread of their review of the version. */
    static JSONObject reply(Store store, JSONObject user, JSONObject request) throws JSONException {
        JSONObject topic = myTopic(store, user, request.optInt("version_id"));
        String content = request.optString("content").trim();
        if (topic == null) {
            return result(NO_REVIEW, "no review of this version").put("message", "no review");
        }
        if (content.isEmpty()) {
            return result(BAD_REQUEST, "empty reply").put("message", "empty reply");
        }
        store.list("replies").put(new JSONObject()
                .put("_id", String.valueOf(nextId(store.list("replies"), "_id")))
                .put("topic_id", topic.getInt("topic_id"))
                .put("user", user.getString("phone"))
                .put("content", content)
                .put("time", System.currentTimeMillis()));
        return result(0, "").put("message", "reply success");
    }

    /**
     * The command operator: the form parameter ixsalia_encrypt holds the encoded command. Command 11
     * checks for a newer version than the client's (nVersionCode); 12 keeps an evaluation of a
     * feature. Replies are encoded the same way. A request without a command is a sync upload (SyncApi).
     */
    static String command(Store store, Map<String, String> params) throws JSONException {
        JSONObject data = new JSONObject(Encryptor.decode(params.get("ixsalia_encrypt")));
        if (!data.has("nCommand")) {
            return SyncApi.upload(store, data);
        }
        JSONObject reply;
        switch (data.getInt("nCommand")) {
            case 11: {
                JSONObject newest = null;
                JSONArray versions = store.list("versions");
                for (int i = 0; i < versions.length(); i++) {
                    JSONObject v = versions.getJSONObject(i);
                    if (newest == null || v.getInt("version") > newest.getInt("version")) newest = v;
                }
                if (newest != null && newest.getInt("version") > data.optInt("nVersionCode")) {
                    reply = new JSONObject()
                            .put("bIsUpgradeNeeded", "TRUE")
                            .put("fVersion", newest.getString("name"))
                            .put("sApkFileName", newest.getString("apkFileName"))
                            .put("sApkFileSize", (newest.getInt("apkSize") + 1023) / 1024 + "K")
                            .put("sUpgradeDesc", newest.getString("features"))
                            .put("sClientSettingsInJson", new JSONObject().put("bIsAlertInPopUp", "FALSE").toString());
                } else {
                    reply = new JSONObject().put("bIsUpgradeNeeded", "FALSE")
                            .put("fVersion", data.optString("fVersion"));
                }
                break;
            }
            case 12: {
                String type = data.optString("sFeedbackType");
                String feature = data.optString("sFeature");
                boolean valid = !feature.isEmpty() && ("GOOD".equals(type) || "BAD".equals(type));
                if (valid) {
                    store.list("feedback").put(new JSONObject()
                            .put("user", data.optString("sUserName"))
                            .put("shopId", data.optString("nShopID"))
                            .put("version", data.optString("fVersion"))
                            .put("feature", feature)
                            .put("type", type)
                            .put("content", data.optString("sContent")));
                }
                reply = new JSONObject().put("bIsSuccess", valid ? "TRUE" : "FALSE")
                        .put("sUpgradeDescOfFeedback", feature).put("sFeedbackType", type);
                break;
            }
            default:
                reply = new JSONObject().put("bIsSuccess", "FALSE");
        }
        return Encryptor.encode(reply.toString());
    }

    /** The package of a version (sApkDir = its name, sApkFileName): apkSize bytes made from its name. */
    static String apk(Store store, Map<String, String> params) throws JSONException {
        JSONObject version = store.find("versions", "name", params.get("sApkDir"));
        if (version == null || !version.getString("apkFileName").equals(params.get("sApkFileName"))) {
            throw new IllegalArgumentException("no such package");
        }
        StringBuilder bytes = new StringBuilder();
        String unit = version.getString("apkFileName") + "\n";
        while (bytes.length() < version.getInt("apkSize")) bytes.append(unit);
        return bytes.substring(0, version.getInt("apkSize"));
    }

    static JSONObject version(Store store, int code) throws JSONException {
        return store.find("versions", "version", String.valueOf(code));
    }

    /** The version's reviews, newest first. */
    static List<JSONObject> topics(Store store, int version) throws JSONException {
        List<JSONObject> topics = new ArrayList<>();
        JSONArray all = store.list("topics");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("version") == version) topics.add(all.getJSONObject(i));
        }
        topics.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        return topics;
    }

    /** The replies of a review, oldest first. */
    static List<JSONObject> replies(Store store, int topicId) throws JSONException {
        List<JSONObject> replies = new ArrayList<>();
        JSONArray all = store.list("replies");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("topic_id") == topicId) replies.add(all.getJSONObject(i));
        }
        replies.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return replies;
    }

    static JSONObject myTopic(Store store, JSONObject user, int version) throws JSONException {
        for (JSONObject topic : topics(store, version)) {
            if (topic.getString("user").equals(user.getString("phone"))) return topic;
        }
        return null;
    }

    static double average(List<JSONObject> topics) throws JSONException {
        double sum = 0;
        for (JSONObject topic : topics) sum += topic.getInt("rating");
        return Math.round(sum / topics.size() * 100) / 100.0;
    }

    static JSONArray topicPage(Store store, List<JSONObject> topics, int page) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * TOPIC_PAGE; i >= 0 && i < Math.min(topics.size(), page * TOPIC_PAGE); i++) {
            JSONObject topic = topics.get(i);
            List<JSONObject> replies = replies(store, topic.getInt("topic_id"));
            out.put(new JSONObject()
                    .put("topic_id", topic.getInt("topic_id"))
                    .put("from_user", topic.getString("user"))
                    .put("rating", String.valueOf(topic.getInt("rating")))
                    .put("time", String.valueOf(topic.getLong("time")))
                    .put("topic", topic.getString("content"))
                    .put("total_reply_amount", replies.size())
                    .put("replies", page(replies, 1, REPLY_PAGE)));
        }
        return out;
    }

    static JSONArray page(List<JSONObject> items, int page, int size) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            JSONObject item = items.get(i);
            out.put(new JSONObject().put("_id", item.getString("_id")).put("user", item.getString("user"))
                    .put("content", item.getString("content")).put("time", String.valueOf(item.getLong("time"))));
        }
        return out;
    }

    static int nextId(JSONArray records, String field) {
        int max = 0;
        for (int i = 0; i < records.length(); i++) {
            max = Math.max(max, records.optJSONObject(i).optInt(field));
        }
        return max + 1;
    }
}
