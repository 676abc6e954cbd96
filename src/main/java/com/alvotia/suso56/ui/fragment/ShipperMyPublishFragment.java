/*
 * Shows a paged, pull-to-refresh swipe list of trades published by the cached user, backed by one
 * ShipperTradeAdapter2. loadPage keeps the current page number and requests USER_PUBLISH_URL with
 * it and the user id. The base class footer hooks map to refreshing and to loading the next page.
 * requestCancel sends a delete request for one trade, and a returning child activity with request
 * code 36 triggers a full reload.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.HashMap;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;

public class ShipperMyPublishFragment extends BasePullToRefreshSwipeListFragment {

    ShipperTradeAdapter2 adapter;
    TextView emptyView;

    int page;
    private User user;

    @Override
    protected BaseAdapter createAdapter(ViewGroup root) {
        return getAdapter((SwipeListView) root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_my_publish;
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
        // Loads the next page; the page counter advances before the request is sent.
        loadPage(false);
        return true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        // The cached user must be loaded before the first loadPage, which reads its user id.
        user = UserCache.loadItems().getValue();
        loadPage(true);
    }

    protected ShipperTradeAdapter2 getAdapter(SwipeListView listView) {
        // The adapter is created once and reused, but a new item listener is attached on every
        // call.
        if (adapter == null) {
            adapter = new ShipperTradeAdapter2(getActivity());
        }
        adapter.setListener(new MyPublishItemListener(this));
        return adapter;
    }

    void requestCancel(long trade_id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", trade_id);
        MyPublishCallback callback = new MyPublishCallback(this);
        ApiClient.request(ApiUrls.DEL_PUBLISH_URL, params, callback, new MyPublishDeleteListener(this), new MyPublishErrorListener(this));
    }

    final void loadPage(boolean refresh) {
        if (refresh) {
            // A refresh restarts at 1 and each load-more adds one, so two load-more calls after a
            // refresh request page 3.
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("user_id",user.getUser_id());
        MyPublishListCallback callback = new MyPublishListCallback(this);
        // The refresh flag is passed to both the response and error listeners, so each knows which
        // kind of load this was.
        ApiClient.request(ApiUrls.USER_PUBLISH_URL, params, callback, new MyPublishListResponseListener(this, refresh), new MyPublishListErrorListener(this, refresh));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Only request code 36 with RESULT_OK and non-null data reloads the list from page 1.
        if (requestCode == 36) {
            loadPage(true);
        }
    }

}
