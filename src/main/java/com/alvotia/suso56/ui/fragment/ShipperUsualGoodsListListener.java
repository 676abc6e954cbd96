/*
 * Handles each saved-goods page reply. After hiding the loading indicator, it tells the fragment
 * whether more pages remain and puts the items into goodsAdapter. It then switches between the
 * list and the empty-state view according to the adapter's total count. A null or failed reply
 * shows the empty view and a toast, then reports the failure with the same refresh flag.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one page of saved goods. The refresh flag picks between replacing the adapter's
 * contents and adding to them.
 */
class ShipperUsualGoodsListListener implements Response.Listener {
    final boolean refresh;
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsListListener(ShipperUsualGoodsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        handleUsualGoodsListResponse((BaseServerResponse) response);
    }

    public void handleUsualGoodsListResponse(BaseServerResponse<List<ShipperTrade>> response) {
        fragment.hideLoading();
        if ((response != null) && (response.isSuccess())) {
            // A successful reply with no result counts as an empty page instead of failing on
            // null.
            List list = response.result != null ? response.result : new ArrayList();
            // Fewer than 10 items marks the last page; for example, 7 items passes true, while
            // exactly 10 passes false and allows another load.
            fragment.onLoadComplete(list.size() < 10);
            if (refresh) {
                BaseAdapterViewFragment.loadData(list, fragment.goodsAdapter);
            } else {
                BaseAdapterViewFragment.fillList(list, fragment.goodsAdapter);
            }
            // The count is taken after merging, so an empty later page does not show the empty
            // view while earlier items remain.
            if (fragment.goodsAdapter.getCount() == 0) {
                ((SwipeListView) (fragment.getContainer())).setEmptyView(fragment.emptyView);
                fragment.emptyView.setText("你还未添加常发货物哦");
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((SwipeListView) (fragment.getContainer())).setVisibility(View.VISIBLE);
            }
        } else {
            ((SwipeListView) (fragment.getContainer())).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyView.setText("你还未添加常发货物哦");
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onLoadFailed(refresh);
        }
    }
}
