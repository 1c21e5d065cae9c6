/*
 * A page number plus the topics on it, nested inside a version's pages.
 */
package com.ixsalia.version.api.versioninfo;

import com.ixsalia.version.api.TopicDetail;
import com.squareup.moshi.Json;

import java.util.List;

public class VersionPage {
    @Json(name = "page_no")
    public int page_no;
    @Json(name = "topics")
    public List<TopicDetail> topics;
}
