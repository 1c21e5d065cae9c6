/*
 * One page of topics with its page number, the overall topic total and the average marks as a
 * double.
 */
package com.ixsalia.version.api.topicpage;

import com.ixsalia.version.api.TopicDetail;
import com.squareup.moshi.Json;

import java.util.List;

public class TopicPage {

    @Json(name = "page_no")
    public int page_no;
    @Json(name = "total_topic_amount")
    public int total_topic_amount;
    @Json(name = "average_marks")
    public double average_marks;
    @Json(name = "topics")
    public List<TopicDetail> topics;
}
