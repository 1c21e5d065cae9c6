/*
 * One version's data: its number, topic total, pages of topics and a message; average_marks is a
 * string here, unlike the double in TopicPage.
 */
package com.ixsalia.version.api.versioninfo;

import com.squareup.moshi.Json;

import java.util.List;

public class VersionInfoResponse {
    @Json(name = "version")
    public int version;
    @Json(name = "total_topic_amount")
    public int total_topic_amount;
    @Json(name = "average_marks")
    public String average_marks;

    @Json(name = "pages")
    public List<VersionPage> pages;
    @Json(name = "message")
    public String message;
}
