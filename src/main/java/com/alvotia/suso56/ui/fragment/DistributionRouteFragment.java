/*
 * Lists goods lines in a pull-to-refresh swipe list titled by the user's role, with a submit
 * button handled by DistributionRouteAddClickListener. The list is fetched from
 * GOODS_LINE_LIST_URL with type 2 when the views are built, whenever the loading footer hides, and
 * after a successful result for request code 6. Row actions go through
 * DistributionRouteDeleteCallback.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.DistributionRouteAdapter;
import com.alvotia.view.TopBar;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.HashMap;
import java.util.Map;

public class DistributionRouteFragment extends BasePullToRefreshSwipeListFragment {
    private static final int ROUTE_LIMIT = 5;
    private TopBar topBar;
    private User user;
    DistributionRouteAdapter routeAdapter;
    LinearLayout emptyLayout;
    TextView submitView;

    @Override
    protected BaseAdapter createAdapter(ViewGroup parent) {
        return initAdapter((SwipeListView) parent);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribution_goods;
    }

    /**
     * After the base footer handling runs, the whole list is requested again.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        requestRouteList();
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        return true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The cached user is dereferenced here, and its role picks the title; a user who is
        // neither driver nor shipper keeps the layout's title.
        user = (User) UserCache.loadItems().loadCurrent();
        topBar = (TopBar) view.findViewById(R.id.topBar);
        if (user.isDriver()) {
            topBar.setTitle("配货大厅");
        } else if (user.isShipper()) {
            topBar.setTitle("配车大厅");
        }
        topBar.setTopbarListener(new DistributionRouteTopBarListener(this));
        emptyLayout = (LinearLayout) view.findViewById(R.id.tv_empty_view);
        submitView = (TextView) view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new DistributionRouteAddClickListener(this));

        requestRouteList();
    }

    /**
     * The adapter is built once and reused. Each call attaches a new delete callback bound to the
     * given container, so the callback refers to the latest container.
     */
    protected DistributionRouteAdapter initAdapter(SwipeListView container) {
        if (routeAdapter == null) {
            routeAdapter = new DistributionRouteAdapter(getActivity());
        }
        routeAdapter.setListener(new DistributionRouteDeleteCallback(this, container));
        return routeAdapter;
    }

    final void requestRouteList() {
        showLoadingRes(R.string.dialog_request_msg);

        Map<String, Object> map = new HashMap<String, Object>();
        // Sends the same type 2 parameter to the same endpoint as DistributionCarFragment.
        map.put("type", 2);

        DistributionRouteListRequest request = new DistributionRouteListRequest(
                this);
        RequestHelper.request(ApiUrls.GOODS_LINE_LIST_URL, map, request,
                new DistributionRouteListListener(this), new DistributionRouteErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Only a RESULT_OK reply with data for request code 6 reloads the list.
                if (requestCode == 6) {
                    requestRouteList();
                }
            }
        }
    }
}
