/*
 * Shows goods lines in a pull-to-refresh swipe list backed by DistributionRouteAdapter. The list
 * is fetched from GOODS_LINE_LIST_URL with type 2 when the views are built, whenever the loading
 * footer hides, and after a successful result for request code 6.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.BasePullToRefreshSwipeListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.DistributionRouteAdapter;
import com.alvotia.view.TopBar;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.HashMap;
import java.util.Map;

public class DistributionCarFragment extends BasePullToRefreshSwipeListFragment {
    private TopBar topBar;
    DistributionRouteAdapter carAdapter;
    TextView emptyView;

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
        return R.layout.fragment_distribution_car;
    }

    /**
     * After the base footer handling runs, the whole list is requested again.
     */
    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        requestCarList();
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
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new DistributionCarTopBarListener(this));
        emptyView = (TextView) view.findViewById(R.id.tv_empty_view);

        requestCarList();
    }

    /**
     * The adapter is created once and reused, but a new RouteChangeListener is attached on every
     * call.
     */
    protected DistributionRouteAdapter initAdapter(SwipeListView container) {
        if (carAdapter == null) {
            carAdapter = new DistributionRouteAdapter(getActivity());
        }
        carAdapter.setListener(new RouteChangeListener(this));
        return carAdapter;
    }

    final void requestCarList() {
        showLoadingRes(R.string.dialog_request_msg);

        Map<String, Object> map = new HashMap<String, Object>();
        // Type 2 is the only parameter sent; DistributionRouteFragment sends the same request.
        map.put("type", 2);

        RouteCallback request = new RouteCallback(
                this);
        RequestHelper.request(ApiUrls.GOODS_LINE_LIST_URL, map, request, new RouteResultListener(this), new DistributionCarErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Only request code 6 with RESULT_OK and non-null data reloads the list; other
                // results are ignored.
                if (requestCode == 6) {
                    requestCarList();
                }
            }
        }
    }
}
