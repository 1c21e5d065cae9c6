/*
 * Moshi model for one reply: id, content, time and user, all strings.
 */
package com.ixsalia.version.api;

import com.squareup.moshi.Json;

public class Reply {
    @Json(name = "_id")
    public String _id;
    @Json(name = "content")
    public String content;
    @Json(name = "time")
    public String time;
    @Json(name = "user")
    public String user;
}
