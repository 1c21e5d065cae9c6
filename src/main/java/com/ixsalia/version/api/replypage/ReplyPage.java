/*
 * Page of replies as decoded by Moshi: its page number, the overall reply total and the replies on
 * that page.
 */
package com.ixsalia.version.api.replypage;

import com.ixsalia.version.api.Reply;
import com.squareup.moshi.Json;

import java.util.List;

public class ReplyPage {

    @Json(name = "page_no")
    public int page_no;
    @Json(name = "total_reply_amount")
    public int total_reply_amount;
    @Json(name = "replies")
    public List<Reply> replies;
}
