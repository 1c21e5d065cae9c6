/*
 * Feeds a ListView of topics, each row showing a masked author, phone-masked topic text, a star
 * rating, a short timestamp and a nested list of replies. Topics are split into shown and pending
 * lists the way ReplyAdapter splits replies, and showMore reveals up to five at a time. For topics
 * with replies, bindReplies keeps one ReplyAdapter per row position. When more replies exist it
 * adds a footer whose clicks reveal loaded replies and fetch the next reply page through
 * VersionApi, with callbacks updating the cached adapter and the footer.
 */
package com.ixsalia.version.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.version.api.TopicDetail;
import com.ixsalia.version.api.replypage.ReplyPageResult;
import com.ixsalia.version.api2.VersionApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicAdapter extends BaseAdapter {
    private List<TopicDetail> shownTopics = new ArrayList<>();
    private List<TopicDetail> pendingTopics = new ArrayList<>();
    private Context context;

    /**
     * Next topic page to request; the constructor and addTopics both set it to the last page
     * received plus one.
     */
    private int page = 2;
    private int totalAmount = 0;
    private String versionId;
    private VersionApi replyService;
    /**
     * One ReplyAdapter per row position, kept across getView calls so a row's revealed replies and
     * page counter survive the row being inflated again.
     */
    private Map<Integer, ReplyAdapter> replyAdapters = new HashMap<>();

    /**
     * Shows at most the first three topics and holds the rest as pending; a null list leaves both
     * empty. page is the page these topics came from.
     */
    public TopicAdapter(Context context, List<TopicDetail> topics, VersionApi replyService, String versionId, int page) {
        this.context = context;
        if (topics != null && topics.size() <= 3) {
            shownTopics.addAll(topics);
        } else if (topics != null) {
            shownTopics.addAll(topics.subList(0, 3));
            pendingTopics.addAll(topics.subList(3, topics.size()));
        }
        this.replyService = replyService;
        this.versionId = versionId;
        this.page = page + 1;
    }

    public String getPage() {
        return "" + page;
    }

    /**
     * Unlike ReplyAdapter.addReplies, the counter always becomes page + 1, whatever it was before.
     */
    public void addTopics(List<TopicDetail> topics, int page) {
        pendingTopics.addAll(topics);
        this.page = page + 1;
    }

    /**
     * Moves at most five pending topics into view per call, then notifies the list.
     */
    public void showMore() {
        if (pendingTopics.size() <= 5) {
            shownTopics.addAll(pendingTopics);
            pendingTopics.clear();
        } else {
            shownTopics.addAll(pendingTopics.subList(0, 5));
            pendingTopics = pendingTopics.subList(5, pendingTopics.size());
        }
        notifyDataSetChanged();
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }


    @Override
    public int getCount() {
        return shownTopics.size();
    }

    @Override
    public Object getItem(int position) {
        return shownTopics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates a fresh row on every call instead of reusing the recycled view, so state that
        // must outlast a row lives in replyAdapters.
        view = LayoutInflater.from(context).inflate(R.layout.version_topic_item, null);
        TopicViewHolder topicViewHolder = TopicViewHolder.bind(view);

        final TopicDetail topic = shownTopics.get(position);

        // from_user must have at least seven characters; the characters at index 3 to 6 become
        // four asterisks, so "abcdefghijk" shows as "abc****hijk : ".
        String username = topic.from_user;
        username = username.substring(0, 3) + "****" + username.substring(7, username.length()) + " : ";
        topicViewHolder.topicView.setText(username);

        String content = PhoneMasker.maskPhone(topic.topic);
        // The topic text is appended after the name in the same TextView and coloured over its
        // whole length, so it stands apart from the name.
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.member_list_item_max));
        spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topicViewHolder.topicView.append(spannableString);

        // A missing rating shows five stars; otherwise the string must parse as a float.
        if (topic.rating == null) {
            topicViewHolder.ratingBar.setRating(5);
        } else {
            topicViewHolder.ratingBar.setRating(Float.parseFloat(topic.rating));
        }


        // Same timestamp rule as ReplyAdapter: epoch milliseconds as text, with the year dropped
        // when it is the current one.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(Long.parseLong(topic.time)));
        if(dateTime.startsWith(""+Calendar.getInstance().get(Calendar.YEAR))){
            dateTime = dateTime.substring(5, dateTime.length());
        }
        topicViewHolder.timeView.setText(dateTime);

        // Only topics with at least one reply get a nested ReplyAdapter; the others set none.
        if (topic.replies != null && topic.replies.size() > 0) {
            bindReplies(position, topic, topicViewHolder.repliesList, topic.from_user);
        } else {
            topicViewHolder.repliesList.setAdapter(null);
        }

        view.setTag(topicViewHolder);
        return view;
    }

    /**
     * 需要显示评论时去绑定评论
     */
    private void bindReplies(final int position, final TopicDetail topic, final ListView replies, final String replyAdapterUsername) {
        // Reuses the cached adapter for this position or creates one that shows the first two
        // replies. A footer is built when the server total or the loaded list exceeds two,
        // attached only while replies remain, and its text shows how many.
        replies.setVisibility(View.VISIBLE);
        ReplyAdapter replyAdapter;
        if (replyAdapters.get(position) == null) {
            replyAdapter = new ReplyAdapter(context, topic.replies, replyAdapterUsername, versionId, false);
            replyAdapters.put(position, replyAdapter);
        } else {
            replyAdapter = replyAdapters.get(position);
        }
        // Nested reply lists never show the reply button, whatever the stored user.
        replyAdapter.setCanReply(false);
        // Refreshed on every bind so the remaining count and footer text follow the latest topic
        // data.
        replyAdapter.setTotalAmount(topic.total_reply_amount);
        if (topic.replies != null && (topic.total_reply_amount > 2 || topic.replies.size() > 2)) {
            final View footer = LayoutInflater.from(context).inflate(R.layout.version_reply_footer, null);
            // The list holds this FrameLayout, not the inflated footer, as its footer view, so
            // removal later must pass frameLayout.
            final FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.addView(footer);
            final TextView footerText = (TextView) footer.findViewById(R.id.footerText);
            // The topic id travels as the footer text's tag and is read back in onClick as the
            // topic argument of the reply request.
            footerText.setTag(topic.topic_id + "");
            footerText.setText("展开" + replyAdapter.getRemainingCount() + "条回复");
            final ReplyAdapter finalReplyAdapter = replyAdapter;
            footerText.setOnClickListener(new View.OnClickListener() {

                // Per-footer state: showPending records whether this click already revealed local
                // replies, so the callback skips a second showMore; loading blocks another click
                // until the current one finishes.
                private boolean showPending = true;
                private boolean loading = false;

                @Override
                public void onClick(final View view) {
                    // A click while a request is running only shows a toast.
                    if (loading) {
                        Toast.makeText(context, "加载中", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loading = true;
                    // First path: pending replies exist and the server still has more, so up to
                    // five are shown at once without waiting for the network.
                    if (finalReplyAdapter.getPendingCount() > 0 && finalReplyAdapter.getRemainingCount() > 0) {
                        showPending = true;
                        finalReplyAdapter.showMore();
                        refreshTopic(position);
                        // Once nothing remains, the footer is hidden and removed from the list,
                        // and no request is sent.
                        if (finalReplyAdapter.getRemainingCount() <= 0) {
                            // Hide the footer
                            footer.setVisibility(View.GONE);
                            replies.removeFooterView(frameLayout);
                            refreshTopic(position);
                            return;
                        }
                    } else {
                        // Second path: nothing local to show, so the fetched page is shown when it
                        // arrives.
                        showPending = false;
                    }

                    // The next page is fetched even after local replies were shown, refilling
                    // pending ahead of the next click. Arguments after the callback are the topic
                    // id from the clicked view's tag, the adapter's next page string and the
                    // version id.
                    replyService.submitComment(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> apiResponseResponse) {
                            try {
                                if (apiResponseResponse.isSuccessful()) {
                                    // The body JSON is parsed as a reply page; msg_no 0 means the
                                    // page is usable, and any other value is shown in a toast.
                                    ReplyPageResult replyPageResult = JsonHelper.fromJson(apiResponseResponse.body().getJson(), ReplyPageResult.class);
                                    if (replyPageResult != null) {
                                        if (replyPageResult.msg_no == 0) {
                                            // The total is updated before addReplies, so the
                                            // remaining count and footer text reflect the server's
                                            // latest figure.
                                            finalReplyAdapter.setTotalAmount(replyPageResult.message.total_reply_amount);
                                            finalReplyAdapter.addReplies(replyPageResult.message.replies, replyPageResult.message.page_no);
                                            if (!showPending) {
                                                finalReplyAdapter.showMore();
                                            }
                                        } else {
                                            Toast.makeText(context, "请求失败，代号: " + replyPageResult.msg_no, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Log.w("TopicAdapter", "VersionInfoResponse is null");
                                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-2xx HTTP response is turned into an exception, so it
                                    // shares the catch block's toast.
                                    throw new Exception("request failed: " + apiResponseResponse.code() + " " + apiResponseResponse.message());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                            Log.e("kkkkk", "rest: " + finalReplyAdapter.getRemainingCount());
                            // Footer visibility, footer text and the row are refreshed after every
                            // response, successful or not, and loading is cleared last so the next
                            // click is accepted.
                            if (finalReplyAdapter.getRemainingCount() > 0) {
                                footer.setVisibility(View.VISIBLE);
                            } else {
                                footer.setVisibility(View.GONE);
                            }
                            ((TextView) footer.findViewById(R.id.footerText)).setText("展开" + finalReplyAdapter.getRemainingCount() + "条回复");
                            refreshTopic(position);
                            loading = false;
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                            // A network failure resets loading so the user can retry; the footer
                            // and replies stay as they were.
                            loading = false;
                            Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                        }
                    }, (String) view.getTag(), finalReplyAdapter.getPage(), versionId);
                }

            });
            // The footer is attached only if replies remain beyond those shown; the adapter is set
            // after it.
            if (replyAdapter.getRemainingCount() > 0) {
                replies.addFooterView(frameLayout);
            }
            replies.setAdapter(replyAdapter);
        } else {
            // Two or fewer replies by both counts: the list gets the adapter and no footer.
            replies.setAdapter(replyAdapter);
        }
    }

    public int getPendingCount() {
        return pendingTopics.size();
    }

    /**
     * Server total minus shown topics; negative while totalAmount is unset and topics are shown.
     */
    public int getRemainingCount() {
        return totalAmount - shownTopics.size();
    }

    /**
     * Takes the topic at position out and reinserts it at the same index, leaving order and
     * contents as they were; position must lie within the shown list.
     */
    public void refreshTopic(int position) {
        TopicDetail topicDetail = shownTopics.get(position);
        shownTopics.remove(position);
        shownTopics.add(position, topicDetail);
    }

    private static class TopicViewHolder {
        TextView topicView;
        TextView timeView;
        RatingBar ratingBar;
        ListView repliesList;

        public TopicViewHolder(TextView topicView, TextView timeView, RatingBar ratingBar, ListView repliesList) {
            this.topicView = topicView;

            this.timeView = timeView;
            this.ratingBar = ratingBar;
            this.repliesList = repliesList;
        }

        /**
         * Looks up the row's four views; topicView carries both the masked name and the topic
         * text.
         */
        public static TopicViewHolder bind(View view) {
            return new TopicViewHolder((TextView) view.findViewById(R.id.topic),
                    (TextView) view.findViewById(R.id.datetime),
                    (RatingBar) view.findViewById(R.id.rating),
                    (ListView) view.findViewById(R.id.replies)
            );
        }
    }
}
