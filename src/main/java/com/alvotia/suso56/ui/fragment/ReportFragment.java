/*
 * Shows a fixed list of report reasons built from a string array, lets the user pick one, and
 * submits a report. The reasons are built locally in initViews and handed to the adapter that the
 * base list fragment obtains through createAdapter, which is why pull-to-refresh is disabled.
 * Helper listener and request classes are constructed with this fragment and handle selection, the
 * top bar, the footer tap and the network reply. The package-private fields and submitReport are
 * what they can reach.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Report;
import com.alvotia.suso56.ui.ReportNoteActivity;
import com.alvotia.suso56.ui.adapter.ReportAdapter;
import com.alvotia.view.TopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends BasePullToRefreshListFragment implements View.OnClickListener {
    long userId;
    /**
     * Sent as the reason parameter by submitReport. It carries whatever value was last stored in
     * it, or 0 if nothing stored one.
     */
    int reason;
    private ReportAdapter reasonAdapter;
    private TopBar topBar;
    private TextView noteView;

    @Override
    protected BaseAdapter createAdapter(ViewGroup listView) {
        return getOrCreateAdapter((ListView) listView);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        userId = this.getActivity().getIntent().getLongExtra("user_id", 0);
        noteView = (TextView) rootView.findViewById(R.id.tv_note);
        noteView.setOnClickListener(this);
        topBar = (TopBar) rootView.findViewById(R.id.topBar);
        topBar.setTopbarListener(new ReportTopBarListener(this));
        onRefreshComplete();
        List<Report> reports = loadReasons();
        // loadData receives the adapter field as it stands here. That field is assigned only in
        // getOrCreateAdapter, so that method must already have run during super.initViews.
        loadData(reports, reasonAdapter);
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(getActivity(), R.layout.report_header_layout, null);
    }

    @Override
    protected View createSecondaryHeaderView() {
        // The secondary header slot is filled with the footer layout, so the footer and its click
        // handler are wired up through this hook.
        return createFooterView();
    }

    private View createFooterView() {
        View footer = View.inflate(getActivity(), R.layout.report_footer_layout, null);
        footer.setOnClickListener(new ReportOtherClickListener(this));
        return footer;
    }

    protected ReportAdapter getOrCreateAdapter(ListView listView) {
        if (null == reasonAdapter) {
            reasonAdapter = new ReportAdapter(getActivity());
        }
        // The adapter is kept once created, but every call attaches a new selection listener to
        // it.
        reasonAdapter.setListener(new ReportReasonSelectListener(this));
        return reasonAdapter;
    }

    private List<Report> loadReasons() {
        List<Report> reports = new ArrayList<Report>();
        int length = getResources().getStringArray(R.array.report_reason).length;
        for (int i = 0; i < length; i++) {
            Report report = new Report();
            // Ids are one-based positions in the report_reason array: index 0 becomes id 1, so an
            // array of five reasons yields ids 1 to 5.
            report.setId(i + 1);
            report.setReason(getResources().getStringArray(R.array.report_reason)[i]);
            reports.add(report);
        }
        return reports;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_note) {
            startActivity(new Intent(getActivity(), ReportNoteActivity.class));
        }
    }

    /**
     * Package-private so the same-package listener classes can call it. The target id comes in as
     * a parameter; the userId field is not used here.
     */
    void submitReport(long reportId, String content) {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("report_id", reportId);
        params.put("reason", reason);
        params.put("content", content);

        ReportRequest request = new ReportRequest(this);
        ApiClient.RequestHelper.sendRequest(ApiUrls.REPORT_URL, params, request, new ReportListener(this), new ReportErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data for request code 27 is forwarded to
        // finishWithResult; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 27) {
                finishWithResult(data);
            }
        }
    }
}
