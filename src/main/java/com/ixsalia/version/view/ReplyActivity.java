/*
 * Shows a reply input screen whose title-bar button sends the trimmed text to a ReplyPresenter
 * built from the "version_id" intent extra. Empty input only produces a toast. onReplySucceeded
 * confirms with a toast and closes the screen.
 */
package com.ixsalia.version.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.version.presenter.ReplyPresenter;

/**
 * 回复页面
 */
public class ReplyActivity extends BaseView {


    ReplyPresenter feedbackPresenter;

    EditText feedbackInput;
    private void initViews() {
        feedbackInput = findViewById(R.id.if_feedback);
    }
    /**
     * 提交按钮的监听事件
     */
    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = feedbackInput.getText().toString().trim();
            boolean flag = true;
            // Whitespace-only input trims to an empty string, so it is rejected here as well and
            // no submission is made.
            if ("".equals(content) || content == null) {
                flag = false;
                showToast("请输入内容，再提交");
            }
            if (flag) {
                feedbackPresenter.submitReply(content);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, and setFeatureInt after it, or
        // the custom title layout cannot be installed.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.input_feedback);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pos_submit_title);

        TextView tvTitle = (TextView)findViewById(R.id.title_text);
        tvTitle.setText("回复");

        //提交按钮
        Button btnSubmit = (Button)findViewById(R.id.title_right);
        btnSubmit.setText(R.string.if_submit);
        btnSubmit.setOnClickListener(submitClickListener);

        initViews();
        // getStringExtra returns null when the launching intent carries no "version_id", and that
        // null is handed to the presenter as is.
        feedbackPresenter = new ReplyPresenter(this, getIntent().getStringExtra("version_id"));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
    }


    public void onReplySucceeded() {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
