/*
 * Lists, one page at a time, the trades published by the user whose id arrives in the "user_id"
 * intent extra. A refresh restarts at page 1 and loading more advances the page. The success and
 * error listeners for each request are told which of the two it was.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.DriverTradeAdapter;

import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 司机发布列表
 */
public class DriverPublishListFragment extends BasePullToRefreshListFragment {
    DriverTradeAdapter adapter;
    TextView emptyView;
    /**
     * The page last requested. It is reset to 1 on refresh and incremented before each load-more
     * request, so after a refresh and two more loads it is 3.
     */
    int page;
    private long userId;

    @Override
    protected BaseAdapter createAdapter(ViewGroup list) {
        return obtainAdapter((ListView) list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_list;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        requestPage(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        requestPage(false);
        return true;
    }

    @Override
    protected void initViews(View back) {
        super.initViews(back);
        // Defaults to 0 when the extra is missing; the first page is then requested for user_id 0.
        userId = getActivity().getIntent().getLongExtra("user_id", 0);
        emptyView = (TextView) back.findViewById(R.id.tv_empty_view);
        requestPage(true);
    }

    protected DriverTradeAdapter obtainAdapter(final ListView view) {
        if (adapter == null) {
            adapter = new DriverTradeAdapter(getActivity());
        }
        // A new item listener is attached on every call, even when the existing adapter is
        // returned.
        adapter.setListener(new PublishListItemListener(this));
        return adapter;
    }

    private void requestPage(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("user_id", userId);

        DriverTradeListCallback listResponseType = new DriverTradeListCallback(this);
        // Both listeners are given the refresh flag alongside this fragment, so the handling of
        // page 1 can differ from that of later pages.
        DriverTradeListSuccessListener listener = new DriverTradeListSuccessListener(this, refresh);
        RequestHelper.request(ApiUrls.USER_PUBLISH_URL, params, listResponseType, listener, new DriverTradeListErrorListener(this, refresh));
    }
}
