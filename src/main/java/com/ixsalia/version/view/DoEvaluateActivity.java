/*
 * Screen where the user rates a version and writes a comment. onCreate reads the FROM and
 * version_id extras and creates a DoEvaluatePresenter. The title-bar button checks the network,
 * validates both inputs and passes them to the presenter. When the presenter reports success,
 * onSubmitSuccess uses FROM to decide whether to just close, or to open MyEvaluationActivity for
 * the same version.
 */
package com.ixsalia.version.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.version.presenter.DoEvaluatePresenter;

/**
 * 给软件评分
 */
public class DoEvaluateActivity extends BaseView {
    EditText feedbackInput;
    View ranksHint;
    View feedbackHint;
    RatingBar ratingBar;
    DoEvaluatePresenter presenter;
    String versionId;

    private void bindViews() {
        feedbackInput = (EditText) findViewById(R.id.if_feedback);
        ranksHint = findViewById(R.id.ranksHint);
        feedbackHint = findViewById(R.id.feedbackHint);
        ratingBar = (RatingBar) findViewById(R.id.ranks);
    }

    int mFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView. setFeatureInt
        // then supplies the layout of the custom title.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.version_do_evaluate);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pos_submit_title);
        ((TextView) findViewById(R.id.title_text)).setText("写评论");
        Button button = (Button) findViewById(R.id.title_right);
        button.setText(R.string.if_submit);
        // submitListener is a field initializer, so it already exists when onCreate runs even
        // though it is declared further down.
        button.setOnClickListener(submitListener);

        bindViews();
        // Defaults to 0 when the extra is absent; onSubmitSuccess then does nothing.
        mFrom = getIntent().getIntExtra("FROM", 0);
        versionId = getIntent().getStringExtra("version_id");
        presenter = new DoEvaluatePresenter(this, versionId);
    }

    View.OnClickListener submitListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (!HttpUtils.isNetworkAvailable(DoEvaluateActivity.this)) {
                Toast.makeText(DoEvaluateActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             * 不为空校验
             */
            boolean flag = true;
            String content = feedbackInput.getText().toString().trim();
            // The rating is truncated, so 3.5 becomes 3, and 0.5 becomes 0, which the check below
            // rejects.
            int ranks = (int) ratingBar.getRating();
            // Both hints are hidden first and both checks always run, so each failing field is
            // flagged at the same time and earlier hints clear.
            feedbackHint.setVisibility(View.GONE);
            ranksHint.setVisibility(View.GONE);
            // A comment made only of spaces trims to the empty string and is rejected.
            if ("".equals(content) || content == null) {
                feedbackHint.setVisibility(View.VISIBLE);
                flag = false;
            }

            if (ranks <= 0) {
                ranksHint.setVisibility(View.VISIBLE);
                flag = false;
            }
            if (!flag) {
                return;
            }

            /**
             * 提交到服务器，返回成功之后跳转
             */
            presenter.submitEvaluation(ranks, content);

        }
    };

    @Override
    public void showToast(String results) {
        Toast.makeText(this, results, Toast.LENGTH_SHORT).show();
    }

    public void onSubmitSuccess() {
        // FROM 1 only closes the screen. FROM 2 thanks the user and replaces this screen with
        // MyEvaluationActivity. Any other value leaves the screen open.
        if (1 == mFrom) {
            finish();
        } else if (2 == mFrom) {
            showToast(getString(R.string.pos_upgrade_thanks_for_your_feedback));
            Intent intent = new Intent(this, MyEvaluationActivity.class);
            intent.putExtra("version_id", versionId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
