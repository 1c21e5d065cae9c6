/*
 * Part of the backend stand-in (see BackendServer): the mail service that report exports send
 * their files through (ActivityTracker.sendMailWithAttachments).
 */
package com.ixsalia.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class MailApi {
    static final int NO_RECIPIENT = 300001;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("/mail/send", params -> send(store, params));
    }

    /**
     * to (addresses, comma-separated), subject, body, and attachmentN_name / attachmentN (Base64)
     * for each file. A mail with an address is kept under "mails" with its attachments.
     */
    static String send(Store store, Map<String, String> params) throws JSONException {
        String to = params.get("to");
        if (to == null || !to.contains("@")) {
            return UserApi.envelope(false, NO_RECIPIENT, "no recipient");
        }
        JSONObject mail = new JSONObject().put("to", to).put("subject", params.get("subject")).put("body", params.get("body"));
        for (int i = 0; params.containsKey("attachment" + i); i++) {
            mail.append("attachments", new JSONObject().put("name", params.get("attachment" + i + "_name"))
                    .put("content", params.get("attachment" + i)));
        }
        store.list("mails").put(mail);
        return UserApi.envelope(true, 0, "sent");
    }
}
