/*
 * Shows the installed version and one other version, each with a header (edition prefix, a version
 * number derived from an integer code, and an average score), a message and a list of comment
 * topics. onCreate shows a loading dialog and asks UpgradePresenter to check for upgrades.
 * onVersionInfoLoaded dismisses the dialog and compares each entry's code with
 * AppUpdateUtil.getVersionCode() to choose a slot. It also records versionMode and hasNewVersion,
 * which onResume replays through handleVersionResult. Topic lists longer than three get a footer
 * that pages in more topics through the presenter and a TopicAdapter. The comment buttons open
 * other screens with a "version_id" extra.
 */
package com.ixsalia.version.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.infrastructure.R;
import com.ixsalia.json.JsonHelper;
import com.ixsalia.network.ApiResponse;
import com.ixsalia.ui.dialog.LoadingDialog;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.version.api.topicpage.TopicPageResult;
import com.ixsalia.version.api.versioninfo.VersionInfoResponse;
import com.ixsalia.version.api.versioninfo.VersionListResult;
import com.ixsalia.version.api.versioninfo.VersionPage;
import com.ixsalia.version.api2.VersionApi;
import com.ixsalia.version.config.TopicAdapter;
import com.ixsalia.version.presenter.UpgradePresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeAndEvaluationActivity extends LegacyUpgradeAndEvaluate {
    public static final String TAG = UpgradeAndEvaluationActivity.class.getName();

    // 2 once both the current and another version are shown, otherwise 1
    int versionMode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.version_upgrade_and_evaluate;
    }

    private UpgradePresenter versionPresenter;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The dialog stays up until onVersionInfoLoaded dismisses it.
        LoadingDialog.showForActivity(UpgradeAndEvaluationActivity.this);
        initViews2();
        // Views are looked up before the presenter is created and asked to check, so the binding
        // methods find them already set.
        versionPresenter = new UpgradePresenter(this);
        versionPresenter.checkUpgrade();

    }
    /**
     * The first onResume follows onCreate, which has already started the check, so it is skipped;
     * later resumes, such as returning from an evaluation screen, re-apply the stored result.
     */
    boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();

        if (isFirst) {
            isFirst = false;
            return;
        }

        // Mode 2 calls handleVersionResult(true) and then falls through to case 1, so it is called
        // twice; for example, mode 2 with hasNewVersion false calls it with true and then with
        // false.
        switch (versionMode) {
            case 2:
                versionPresenter.handleVersionResult(true);
                // falls through
            case 1:
                if (hasNewVersion) {
                    versionPresenter.handleVersionResult(true);
                } else {
                    versionPresenter.handleVersionResult(false);
                }
                break;
        }
    }


    private TextView currentStatusView;
    private Button currentCommentButton;
    private TextView currentInfoView;
    private ListView currentCommentList;
    private View currentVersionView;

    private TextView prevStatusView;
    private Button prevCommentButton;
    private TextView prevInfoView;
    private ListView prevCommentList;
    private View prevVersionView;

    private void initViews2() {
        currentStatusView = (TextView) findViewById(R.id.cur_status);
        currentCommentButton = (Button) findViewById(R.id.cur_comment);
        currentInfoView = (TextView) findViewById(R.id.cur_info);
        currentCommentList = (ListView) findViewById(R.id.cur_scoreAndCommend);
        currentVersionView = findViewById(R.id.cur_version);

        prevStatusView = (TextView) findViewById(R.id.prev_status);
        prevCommentButton = (Button) findViewById(R.id.prev_comment);
        prevInfoView = (TextView) findViewById(R.id.prev_info);
        prevCommentList = (ListView) findViewById(R.id.prev_scoreAndCommend);
        prevVersionView = findViewById(R.id.prev_version);

    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading dialog is dismissed on every path, including a null result, before anything is
     * bound.
     */
    public void onVersionInfoLoaded(VersionListResult versionListResult, VersionApi versionApi) {
        LoadingDialog.dismissForActivity(UpgradeAndEvaluationActivity.this);
        if (versionListResult == null || versionListResult.versions == null) {
            logError("versionInfoResponse or versions is null", false);
        } else {
            List<VersionInfoResponse> versions = versionListResult.versions;
            final int versionCount = versions.size();
            logError("versionCount" + versionCount, false);
            // One entry goes straight to the shared binding below. Any count other than one or
            // two, zero included, is logged and returns after scrolling to the top, with nothing
            // bound.
            switch (versionCount) {
                case 1:
                    break;
                case 2:
                    // Trace with two entries where index 0 carries the installed code:
                    // handleVersionResult(true) runs, index 1 fills the previous slot, then below
                    // handleVersionResult(false) runs and index 0 fills the current slot.
                    versionMode = 2;
                    versionPresenter.handleVersionResult(true);
                    // With two entries, the second fills the previous-version slot when the first
                    // is the installed version.
                    if (versions.get(0).version == AppUpdateUtil.getVersionCode()) {
                        bindPrevVersion(versions.get(1), versionApi);
                    }
                    break;
                default:
                    logError("versions size is " + versions.size(), false);
                    findViewById(R.id.scrollView).scrollTo(0, 0);
                    return;
            }
            // Index 0 counts as current only when its code equals the installed version code.
            // Otherwise hasNewVersion is set and it is bound into the previous-version slot,
            // and index 1 is not bound.
            if (versions.get(0).version == AppUpdateUtil.getVersionCode()) {
                versionPresenter.handleVersionResult(false);
                bindCurrentVersion(versions.get(0), versionApi);
            } else {
                hasNewVersion = true;
                versionPresenter.handleVersionResult(true);
                bindPrevVersion(versions.get(0), versionApi);
            }
        }
        findViewById(R.id.scrollView).scrollTo(0, 0);
    }

    /**
     * Set only in onVersionInfoLoaded, when index 0 differs from the installed code, and never
     * cleared in this class.
     */
    boolean hasNewVersion = false;

    public void bindCurrentMyComments() {
        // The current-version buttons always use the installed version code as a decimal string;
        // the previous-version buttons use the presenter's getLatestVersion instead.
        String versionId = AppUpdateUtil.getVersionCode() + "";
        currentCommentButton.setText("我的评论");
        currentCommentButton.setOnClickListener(new MyEvaluationClickListener(versionId));
    }

    public void bindCurrentDoEvaluate() {
        String versionId = AppUpdateUtil.getVersionCode() + "";
        currentCommentButton.setText(getString(R.string.ver_do_evalute));
        currentCommentButton.setOnClickListener(new EvaluateClickListener(versionId));
    }

    public void bindPrevMyComments() {
        String versionId = versionPresenter.getLatestVersion();
        prevCommentButton.setText("我的评论");
        prevCommentButton.setOnClickListener(new MyEvaluationClickListener(versionId));
    }

    public void bindPrevDoEvaluate() {
        String versionId = versionPresenter.getLatestVersion();
        prevCommentButton.setText(getString(R.string.ver_do_evalute));
        prevCommentButton.setOnClickListener(new EvaluateClickListener(versionId));
    }


    /**
     * Captures the version id when the button is bound and opens DoEvaluateActivity with that id
     * and a "FROM" extra of 1.
     */
    class EvaluateClickListener implements View.OnClickListener {

        final String versionId;

        public EvaluateClickListener(String versionId) {

            this.versionId = versionId;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(UpgradeAndEvaluationActivity.this, DoEvaluateActivity.class);
            intent.putExtra("version_id", versionId);
            intent.putExtra("FROM", 1);
            UpgradeAndEvaluationActivity.this.startActivity(intent);
        }
    }

    /**
     * Captures the version id when the button is bound and opens MyEvaluationActivity for it.
     */
    class MyEvaluationClickListener implements View.OnClickListener {

        final String versionId;

        public MyEvaluationClickListener(String versionId) {
            this.versionId = versionId;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(UpgradeAndEvaluationActivity.this, MyEvaluationActivity.class);
            intent.putExtra("version_id", versionId);
            UpgradeAndEvaluationActivity.this.startActivity(intent);
        }
    }


    /**
     * 绑定当前主页列表中的数据
     *
     */
    private void bindCurrentVersion(final VersionInfoResponse  versionInfoResponse, final VersionApi versionApi) {

            // The header number is the version code divided by 1000 in pattern "0.0##": 2105 gives
            // "2.105", 2100 gives "2.1" and 2000 gives "2.0". This formatter uses the default
            // locale's symbols.
            DecimalFormat df1 = new DecimalFormat("0.0##");
            currentVersionView.setVisibility(View.VISIBLE);
            String version = null;
            String average = null;
            version = String.format(AppConfig.getEditionPrefix(true) + "V%s", df1.format(versionInfoResponse.version / 1000f));
            // Locale.US fixes the decimal separator as a dot, which formatScore needs for
            // Double.parseDouble. The ".0" pattern keeps one rounded decimal, so "4.56" becomes
            // "4.6" and "0.5" becomes ".5". A missing average_marks shows a score of 5.
            DecimalFormat df2 = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            if (versionInfoResponse.average_marks != null) {
                average = "  |  综合评分" + formatScore(df2.format(Double.parseDouble(versionInfoResponse.average_marks)))
                        + "分";
            }else {
                average = "  |  综合评分5分";
            }

        currentStatusView.setText(version);
            currentStatusView.append(average);
            currentInfoView.setText(versionInfoResponse.message);
            // Non-empty pages whose first page has topics show the list. Empty pages show the
            // no-comment view and hide the title. Non-empty pages with an empty first page change
            // neither view.
            if (versionInfoResponse.pages.size() > 0 && versionInfoResponse.pages.get(0).topics.size() > 0) {
                currentCommentList.setVisibility(View.VISIBLE);
                bindTopicList(versionInfoResponse, currentCommentList, versionApi);
            } else if (versionInfoResponse.pages.size() == 0) {
                // 没有评论时
                findViewById(R.id.cur_no_comment).setVisibility(View.VISIBLE);
                findViewById(R.id.cur_title).setVisibility(View.GONE);
            }

    }


    /**
     *绑定上一个版本列表中的数据
     *
     */
    private void bindPrevVersion(final VersionInfoResponse versionInfoResponse, final VersionApi versionApi) {
        // Mirrors bindCurrentVersion with the same formatting and score rules, but fills the
        // previous-version views and their own no-comment and title ids.
        DecimalFormat df1 = new DecimalFormat("0.0##");
        prevVersionView.setVisibility(View.VISIBLE);
        String version = null;
        String average = null;
        version = String.format(AppConfig.getEditionPrefix(true) + "V%s", df1.format(versionInfoResponse.version / 1000f));
        DecimalFormat df2 = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
        if (versionInfoResponse.average_marks != null) {
            average = "  |  综合评分" + formatScore(df2.format(Double.parseDouble(versionInfoResponse.average_marks)))
                    + "分";
        }else {
            average = "  |  综合评分5分";
        }
        prevStatusView.setText(version);
        prevStatusView.append(average);
        prevInfoView.setText(versionInfoResponse.message);
        if (versionInfoResponse.pages.size() > 0 && versionInfoResponse.pages.get(0).topics.size() > 0 ) {
            prevCommentList.setVisibility(View.VISIBLE);
            bindTopicList(versionInfoResponse, prevCommentList, versionApi);
        }else if (versionInfoResponse.pages.size() == 0) {
            // 没有评论时
            findViewById(R.id.prev_no_comment).setVisibility(View.VISIBLE);
            findViewById(R.id.prev_title).setVisibility(View.GONE);
        }
    }


    /**
     * Topics from every page are flattened into one list, and the adapter receives the version
     * code as a string plus the page count. More than three topics add the load-more footer. One
     * to three only set the adapter. None adds a "暂无评论" footer with no adapter.
     */
    private void bindTopicList(VersionInfoResponse versionInfoResponse, ListView commentList, VersionApi versionApi) {
            final List<VersionPage> pages = versionInfoResponse.pages;
            int totalAmount = versionInfoResponse.total_topic_amount;
            // 绑定comment数据
            List topics = new ArrayList<>();
            for (VersionPage page : pages) {
                topics.addAll(page.topics);
            }

            final TopicAdapter adapter = new TopicAdapter(this, topics, versionApi, versionInfoResponse.version + "", pages.size());
            if (topics.size() > 3) {
                commentList.setAdapter(adapter);
                addLoadMoreFooter(commentList, adapter, versionInfoResponse.version+"");
            } else if (topics.size() > 0) {
                commentList.setAdapter(adapter);
            } else {
               final LayoutInflater layoutInflater = LayoutInflater.from(this);
                final View myView = layoutInflater.inflate(R.layout.version_topic_footer, null);

                TextView footer = (TextView) myView.findViewById(R.id.footer);
                footer.setText("暂无评论");
                commentList.addFooterView(myView);
            }
    }

    private void addLoadMoreFooter(final ListView commentList, final TopicAdapter adapter, final String versionId) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The click listener and later visibility changes act on the inner TextView, while the
        // wrapping FrameLayout stays registered as the list footer.
        final TextView footer = (TextView) layoutInflater.inflate(R.layout.version_topic_footer, null);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(footer);
        commentList.addFooterView(frameLayout);

        footer.setOnClickListener(new View.OnClickListener() {

            // whether already loaded topics were shown before requesting the next page
            private boolean shownBeforeLoad = true;
            // Blocks overlapping page requests; it is cleared in both onResponse and onFailure, so
            // a failed request does not lock the footer.
            private boolean isLoading = false;

            @Override
            public void onClick(View v) {
                if (isLoading) {
                    Toast.makeText(UpgradeAndEvaluationActivity.this, "加载中", Toast.LENGTH_SHORT).show();
                } else {
                    isLoading = true;
                    // Topics the adapter already holds but has not yet shown are revealed at once,
                    // and the next page is still requested. With none pending, the reveal waits
                    // until the page arrives.
                    if (adapter.getPendingCount() > 0) {
                        shownBeforeLoad = true;
                        adapter.showMore();
                    } else {
                        shownBeforeLoad = false;
                    }
                    // The page index comes from adapter.getPage() and the version id is the
                    // version code string passed in by bindTopicList.
                    versionPresenter.postRequest(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            try {
                                // A non-success HTTP status is thrown into the catch below, which
                                // only prints it, so the footer visibility and isLoading are still
                                // updated afterwards.
                                if (!response.isSuccessful()) {
                                    throw new Exception("request failed: " + response.code() + " " + response.message());
                                }
                                TopicPageResult topicPageResult = JsonHelper.fromJson(response.body().getData(), TopicPageResult.class);
                                if (topicPageResult != null) {
                                    // A msg_no of 0 means success. The total is set before the
                                    // topics are added, so the adapter's remaining count reflects
                                    // the new page. Any other value is shown in a toast with its
                                    // code.
                                    if (topicPageResult.msg_no == 0) {
                                        adapter.setTotalAmount(topicPageResult.message.total_topic_amount);

                                        adapter.addTopics(topicPageResult.message.topics, topicPageResult.message.page_no);
                                        if (!shownBeforeLoad) {
                                            // Posted through runOnUiThread so showMore runs on the
                                            // UI thread whatever thread delivered the response.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.showMore();
                                                }
                                            });
                                        }
                                    } else {
                                        Toast.makeText(UpgradeAndEvaluationActivity.this, "请求失败，代号: " + topicPageResult.msg_no, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.w(TAG, "VersionInfoResponse is null");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The footer stays visible only while the adapter reports remaining
                            // topics; a remaining count of 0 hides it for good.
                            if (adapter.getRemainingCount() > 0) {
                                footer.setVisibility(View.VISIBLE);
                            } else {
                                footer.setVisibility(View.GONE);
                            }
                            isLoading = false;
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            isLoading = false;
                        }
                    }, adapter.getPage(), versionId);
                }
            }
        });

    }



    /**
     * A null message logs "error" with no toast. Otherwise the message is logged and shown as a
     * toast only when isToast is true, and every call in this class passes false.
     */
    private void logError(String message, boolean isToast) {
        if (message == null) {
            Log.e(TAG, "error");
        } else {
            Log.e(TAG, message);
            if (isToast) {
                showToast(message);
            }
        }

    }

    /**
     * BigDecimal.valueOf goes through the double's string form, stripTrailingZeros removes
     * redundant zeros, and toPlainString avoids exponent notation: "4.0" gives "4", "3.5" stays
     * "3.5", and "10.0" gives "10" rather than "1E+1".
     */
    public static String formatScore(String str) {
        Double s = Double.valueOf(Double.parseDouble(str));
        BigDecimal bd = BigDecimal.valueOf(s);
        return bd.stripTrailingZeros().toPlainString();
    }

    public Context getContext() {
        return this;
    }
}
