/*
 * Single topic as decoded from JSON: id, content, reply total and replies, with time and rating
 * kept as strings.
 */
package com.ixsalia.version.api.topic;

import com.ixsalia.version.api.Reply;
import com.squareup.moshi.Json;

import java.util.List;

public class TopicInfo {
    @Json(name = "topic_id")
    public int topic_id;
    @Json(name = "time")
    public String time;
    @Json(name = "content")
    public String content;
    @Json(name = "total_reply_amount")
    public int total_reply_amount;
    @Json(name = "rating")
    public String rating;
    @Json(name = "replies")
    public List<Reply> replies;

}
