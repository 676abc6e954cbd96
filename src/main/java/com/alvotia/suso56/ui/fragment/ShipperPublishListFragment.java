/*
 * Shows a paged, pull-to-refresh list of trades published by the user in the user_id extra, using
 * one ShipperTradeAdapter2. The base class footer hooks drive loadPage: hiding the footer reloads
 * page 1 and showing it fetches the next page. Each load goes to USER_PUBLISH_URL with helper
 * callback and listener objects. requestCancel posts a cancel request for one trade id.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;

import java.util.HashMap;

import app.common.ApiUrls;
import app.net.ApiClient;

public class ShipperPublishListFragment extends BasePullToRefreshListFragment {
    ShipperTradeAdapter2 adapter;
    TextView emptyView;
    /**
     * Set to 1 on refresh and incremented on load-more before the request is sent, so it already
     * holds the requested page when the response arrives.
     */
    int page;
    private long userId;

    @Override
    protected BaseAdapter createAdapter(ViewGroup root) {
        return getAdapter((ListView) root);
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
        // Treated as the refresh action: reload from page 1 and report the event as handled.
        loadPage(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        // Loads the next page and reports the event as handled.
        loadPage(false);
        return true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Read before loadPage, which sends it; a missing extra yields 0.
        userId = getActivity().getIntent().getLongExtra("user_id", 0);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        loadPage(true);
    }

    protected ShipperTradeAdapter2 getAdapter(ListView listView) {
        // Created once; each call still replaces its click listener.
        if (adapter == null) {
            adapter = new ShipperTradeAdapter2(getActivity());
        }
        adapter.setListener(new PublishListClickListener(this));
        return adapter;
    }

    private void requestCancel(long trade_id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", trade_id);
        PublishDeleteResponseType callback = new PublishDeleteResponseType(this);
        ApiClient.request(ApiUrls.CANCEL_PUBLISH_URL, params, callback, new PublishDeleteListener(this), new PublishDeleteErrorListener(this));
    }

    private void loadPage(boolean refresh) {
        // For example, a refresh followed by two load-more calls requests pages 1, 2 and 3.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("user_id", userId);
        PublishListResponseType callback = new PublishListResponseType(this);
        // The refresh flag goes to both listeners, so each knows whether this load was a refresh
        // or a next page.
        ApiClient.request(ApiUrls.USER_PUBLISH_URL, params, callback, new PublishListLoadListener(this, refresh), new PublishListLoadErrorListener(this, refresh));
    }
}
