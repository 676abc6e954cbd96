/*
 * Collects free-text feedback and posts it as "content" to FEEDBACK_URL, with a loading dialog
 * shown and three helper objects receiving the outcome.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

public class FeedBackFragment extends AppBaseFragment implements View.OnClickListener {
    private EditText optionInput;
    private TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews(View view) {
        initViews17(view);
    }

    private void initViews17(View view) {
        this.optionInput = (EditText) view.findViewById(R.id.et_option);
        this.submitView = (TextView) view.findViewById(R.id.tv_submit);
        this.submitView.setOnTouchListener(this.pressListener);
        this.submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // TextUtils.isEmpty checks only for zero length, so input made only of spaces passes
            // and is submitted.
            if (TextUtils.isEmpty(this.optionInput.getText().toString())) {
                AppBaseActivity.showToast("请输入意见或建议");
            }
            else {
                submitFeedback(this.optionInput.getText().toString());
            }
        }
    }

    private void submitFeedback(String content) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap hashMap = new HashMap<>();
        hashMap.put("content", content);
        FeedBackCallback feedBackCallback = new FeedBackCallback(this);
        RequestHelper.request(ApiUrls.FEEDBACK_URL, hashMap, feedBackCallback, new FeedBackResponseListener(this), new FeedBackErrorListener(this));
    }
}
