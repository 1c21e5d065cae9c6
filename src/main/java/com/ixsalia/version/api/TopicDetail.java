/*
 * Moshi model for a topic with its author, rating, time and Reply list; total_reply_amount is read
 * from the payload, not computed from the list.
 */
package com.ixsalia.version.api;

import com.squareup.moshi.Json;

import java.util.List;

public class TopicDetail {
    @Json(name = "from_user")
    public String from_user;
    @Json(name = "rating")
    public String rating;
    @Json(name = "replies")
    public List<Reply> replies;
    @Json(name = "time")
    public String time;
    @Json(name = "topic")
    public String topic;
    @Json(name = "total_reply_amount")
    public int total_reply_amount;
    @Json(name = "topic_id")
    public int topic_id;
}
