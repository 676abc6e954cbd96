/*
 * Lists traffic violations for one vehicle in a pull-to-refresh list. The vehicle's city code,
 * plate, engine number and class number arrive as intent extras and are stored in fields. Because
 * of this, the first load in initViews and every later reload from hideLoadingFooter send the same
 * query.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.ViolationAdapter;
import com.alvotia.view.TopBar;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

public class ViolationFragment extends BasePullToRefreshListFragment {

    TextView emptyView;
    private TopBar topBar;
    ViolationAdapter adapter;
    private String plateNum;
    private String cityCode;
    private String engineNo;
    private String classNo;

    @Override
    protected BaseAdapter createAdapter(ViewGroup group) {
        return obtainAdapter((ListView) group);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_violation;
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        // Each time the base class hides the loading footer, the same query is sent again with the
        // stored values, and this override always returns true.
        queryViolations(cityCode,plateNum,engineNo,classNo);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        return super.showLoadingFooter();
    }

    protected ViolationAdapter obtainAdapter(ListView listView) {
        // The adapter is created once and reused, so the base class gets the same adapter on every
        // call.
        if (this.adapter == null) {
            this.adapter = new ViolationAdapter(getActivity());
        }
        return this.adapter;
    }

    @Override
    protected void initViews(View view) {
        // The base class setup runs first, before the extras are read and the first query is sent.
        super.initViews(view);
        cityCode = getActivity().getIntent().getStringExtra("city_code");
        plateNum = getActivity().getIntent().getStringExtra("plate_num");
        engineNo = getActivity().getIntent().getStringExtra("engine_no");
        classNo = getActivity().getIntent().getStringExtra("class_no");
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTitle(plateNum);
        emptyView = (TextView)view.findViewById(R.id.tv_empty_view);
        queryViolations(cityCode, plateNum, engineNo, classNo);
    }


    private void queryViolations(String cityCode, String plateNum, String enginNo, String
            classNo) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // These keys are the names the violation endpoint reads: city code, plate number, engine
        // number and class number.
        params.put("city", cityCode);
        params.put("hphm", plateNum);
        params.put("engineno", enginNo);
        params.put("classno", classNo);
        ViolationCallback listener = new ViolationCallback(this);
        RequestHelper.sendRequest(ApiUrls.JUHE_CAR_URL, params, listener, new ViolationListener(this),
                new ViolationErrorListener(this));
    }
}
