/*
 * Shows the user's own comment on one version with its replies, and lets the user load more
 * replies page by page. onCreate reads version_id, asks MyEvaluationPresenter to load the comment
 * and prints the version label; the presenter then calls showEvaluation or onLoadFailed.
 * showEvaluation fills the rating, date and text and builds the reply list through ReplyAdapter.
 * When more than two replies arrive, it adds a footer that fetches further pages. Paging requests
 * are signed and sent here directly, the same way VersionApi.sendRequest does. setListHeight
 * resizes the list after each change so every row shows.
 */
package com.ixsalia.version.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.basic.AppConfig;
import com.ixsalia.infrastructure.R;
import com.ixsalia.network.JsonBody;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.network.ApiClient;
import com.ixsalia.network.ApiService;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.version.api.replypage.ReplyPageRequest;
import com.ixsalia.version.api.replypage.ReplyPageResult;
import com.ixsalia.version.api.topic.TopicInfo;
import com.ixsalia.version.config.ReplyAdapter;
import com.ixsalia.version.presenter.MyEvaluationPresenter;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回复的人点击查看我的回复
 */
public class MyEvaluationActivity extends BaseView {
    TextView versionText;
    RatingBar ratingBar;
    TextView datetimeText;
    TextView contentText;
    ListView repliesList;
    private void bindViews() {
        versionText = (TextView) findViewById(R.id.version);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        datetimeText = (TextView) findViewById(R.id.datetime);
        contentText = (TextView) findViewById(R.id.contentText);
        repliesList = (ListView) findViewById(R.id.replies);
    }

    MyEvaluationPresenter presenter;
    String versionId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.version_my_evaluation);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pos_submit_title);
        ((TextView) findViewById(R.id.title_text)).setText("我的评论");
        Button button = (Button) findViewById(R.id.title_right);
        button.setVisibility(View.GONE);
        bindViews();
        // version_id must be a numeric string, because Long.parseLong below throws otherwise.
        versionId = getIntent().getStringExtra("version_id");
        presenter = new MyEvaluationPresenter(this, versionId);
        presenter.loadMyEvaluation();
        // The pattern 0.0## prints at least one and at most three decimals.
        DecimalFormat df = new DecimalFormat("0.0##");
        //        显示真实的版本版本
        versionText.setText(String.format(AppConfig.getVersionPrefix(true)+"V%s", df.format(Long.parseLong
                (versionId) / 1000.0f)));
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void showToast(String results) {
        Toast.makeText(this, results, Toast.LENGTH_SHORT).show();
    }

    public void showEvaluation(TopicInfo detail) {
        // rating and time arrive as strings and are applied only when present. rating must parse
        // as a float.
        if (detail.rating != null) {
            float rating = Float.parseFloat(detail.rating);
            ratingBar.setRating(rating);
        }
        if (detail.time != null) {
            // time is read as epoch milliseconds. The pattern puts two spaces between the date and
            // the time.
            String datetime = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(Long.parseLong(detail.time)));
            // Within the current year, the first five characters (the year and its dash) are cut
            // off, leaving month, day and time.
            if (datetime.startsWith((Calendar.getInstance().get(Calendar.YEAR)) + "")) {
                datetime = datetime.substring(5, datetime.length());
            }
            datetimeText.setText(datetime);
        }
        contentText.setText(detail.content);
        showReplies(detail);
    }

    /**
     * Message 1 closes the screen. It is sent by onLoadFailed after the failure toast is shown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                finish();
            }
        }
    };

    public void onLoadFailed() {
        // Runs its work on the UI thread, so it behaves the same whichever thread calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.pos_upgrade_server_process_fail));
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * The adapter starts with the replies that came with the topic plus the total reply count. The
     * footer's TextView tag carries the topic id, which each paging request reads back.
     */
    private void showReplies(TopicInfo detail) {
        String appname = new SettingsStore(this).getAppName();
        final ReplyAdapter adapter = new ReplyAdapter(this, detail.replies,
                appname, versionId);
        repliesList.setVisibility(View.VISIBLE);
        adapter.setTotalAmount(detail.total_reply_amount);

        // With two or fewer replies, no footer is added and no paging is offered.
        if (detail.replies != null && detail.replies.size() > 2) {
            final View footer = LayoutInflater.from(this).inflate(R.layout.version_reply_footer, null);
            FrameLayout flayout = new FrameLayout(this);
            flayout.addView(footer);
            final TextView footerText = (TextView) footer.findViewById(R.id.footerText);
            footerText.setTag(detail.topic_id + "");
            footerText.setText("展开" + adapter.getRemainingCount() + "条回复");

            footerText.setOnClickListener(new View.OnClickListener() {
                // isLoading rejects further clicks until a response or failure clears it.
                // prevMoreClicked records whether this click already revealed pending replies
                // locally.
                private boolean isLoading = false;
                private boolean prevMoreClicked = true;

                @Override
                public void onClick(View view) {
                    if (isLoading) {
                        Toast.makeText(MyEvaluationActivity.this, "加载中", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    String topicId = (String) view.getTag();
                    isLoading = true;
    
                    // If the adapter already holds hidden replies, they are shown at once and the
                    // next page is still requested. Otherwise the new page is revealed when it
                    // arrives.
                    if (adapter.getPendingCount() > 0) {
                        prevMoreClicked = true;
                        adapter.showMore();
                    } else {
                        prevMoreClicked = false;
                    }
                    // Recomputed after every change to the rows, because the list's height is set
                    // from the sum of its rows.
                    setListHeight(repliesList);
                    requestReplies(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse>
                                response) {
                            ReplyPageResult result;
                            try {
                                if (!response.isSuccessful()) {
                                    throw new Exception("request failed: "
                                            + response.code() + " " + response.message());
                                }
                                result = JsonHelper.fromJson(response.body().getContent(), ReplyPageResult.class);
                                if (result != null) {
                                    if (result.msg_no == 0) {
                                        adapter.setTotalAmount(result.message
                                                .total_reply_amount);
                                        // The page_no from the response goes to the adapter with
                                        // the replies; the next click reads adapter.getPage() as
                                        // newest_id.
                                        adapter.addReplies(result
                                                .message.replies, result.message.page_no);
                                        // The new page is revealed here only when nothing was
                                        // pending before the request.
                                        if (!prevMoreClicked) {
                                            adapter.showMore();
                                            setListHeight(repliesList);
                                        }
                                    } else {
                                        Toast.makeText(MyEvaluationActivity.this, "请求失败，代号: " +
                                                result.msg_no, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.w("TopicAdapter", "VersionInfoResponse is null");
                                    Toast.makeText(MyEvaluationActivity.this, "请求失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MyEvaluationActivity.this, "请求失败",
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Runs after every response, successful or not, so the footer and its
                            // label follow the adapter's current remaining count.
                            if (adapter.getRemainingCount() > 0) {
                                footer.setVisibility(View.VISIBLE);
                            } else {
                                footer.setVisibility(View.GONE);
                            }
                            ((TextView) footer.findViewById(R.id.footerText)).setText("展开" +
                                    adapter.getRemainingCount() + "条回复");
                            // Cleared last, so a click during processing is still rejected.
                            isLoading = false;
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // On a transport failure the footer stays as it was.
                            isLoading = false;
                            Toast.makeText(MyEvaluationActivity.this, "连接失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }, topicId, adapter.getPage());
                }
            });
            // The footer is added before the adapter is set, which older Android versions require.
            // A FrameLayout wraps it.
            repliesList.addFooterView(flayout);
            repliesList.setAdapter(adapter);
        } else {
            repliesList.setAdapter(adapter);
        }
    }

    /**
     * Sets the ListView's height to the measured heights of all rows plus the dividers between
     * them. For example, three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304. When a
     * footer is attached, getAdapter returns the wrapping adapter, so the footer row is counted
     * too.
     */
    public void setListHeight(ListView listView) {
        //拿到ListView使用的适配器
        ListAdapter adapter = listView.getAdapter();
        //如果还没有设置适配器直接返回（等设置了再去测量）
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh view is built for each row. measure(0, 0) passes UNSPECIFIED for both
            // dimensions, so each row reports its natural height.
            View itemView = adapter.getView(i, null, listView);

            //测量这个item（宽高）
            itemView.measure(0, 0);
            totalHeight += itemView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // With zero rows the divider term is -1 times the divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));

        listView.setLayoutParams(params);
    }

    /**
     * Builds the paging request for versionReplyMoreUrl from versionId, topic_id and newest_id. It
     * signs the request the same way as VersionApi.sendRequest: Unix seconds and the shop id as an
     * int go into the signature, and the raw shop id and timestamp are sent with the request.
     */
    private void requestReplies(Callback<ApiResponse> callBack, String topic_id, String
            newest_id) {
        String json = JsonHelper.toJson(new ReplyPageRequest(versionId, topic_id, newest_id));
        ApiService apiService = ApiClient.retrofit.create(ApiService.class);
        JsonBody body = new JsonBody(json);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Encryptor.generateSign(ActivityTracker.parseLong(timestamp), ActivityTracker.parseInt(RootApplication.getScanResultStore().getShopId()));
        apiService.post(ServerUrlConfig.versionReplyMoreUrl, body, RootApplication.getScanResultStore().getShopId(), timestamp, sign)
                .enqueue(callBack);
    }
    @Override
    public Context getContext() {
        return this;
    }
}
