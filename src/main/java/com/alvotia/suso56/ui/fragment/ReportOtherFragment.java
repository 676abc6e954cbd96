/*
 * Collects free-text report content and submits it for the user id passed in the launching Intent.
 * A click on the submit view checks that the text is non-empty, shows a loading dialog and sends
 * the request with a fixed reason value of 7. Reply handling goes to the listener classes built
 * with this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ReportOtherFragment extends AppBaseFragment implements View.OnClickListener {
    private long userId;
    private TopBar topBar;
    private EditText optionEdit;
    private TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_other;
    }

    @Override
    protected void initViews(View rootView) {
        userId = this.getActivity().getIntent().getLongExtra("user_id", 0);
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        topBar = (TopBar) rootView.findViewById(R.id.topBar);
        topBar.setTopbarListener(new ReportOtherTopBarListener(this));

        optionEdit = (EditText) rootView.findViewById(R.id.et_option);
        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        // pressListener is the base fragment's shared touch listener; it is set alongside this
        // fragment's click handler.
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces passes
            // and is submitted.
            if (TextUtils.isEmpty(optionEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入举报内容");
            } else {
                String content =  optionEdit.getText().toString();
                submitReport(userId, content);
            }
        }
    }

    private void submitReport(long reportId, String content) {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id read in initViews is sent as report_id; if the extra was missing, it is 0.
        params.put("report_id", reportId);
        params.put("reason", 7);
        params.put("content", content);

        ReportOtherRequest request = new ReportOtherRequest(this);
        ApiClient.RequestHelper.sendRequest(ApiUrls.REPORT_URL, params, request, new ReportOtherListener(this), new ReportOtherErrorListener(this));
    }
}
