/*
 * Applies one page of published trades to the swipe list. Depending on the refresh flag captured
 * when the request was made, the page either replaces the adapter contents or is appended to them.
 * It then shows the empty view or the list, depending on the adapter count.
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

class MyPublishListResponseListener implements Response.Listener {
    final ShipperMyPublishFragment fragment;
    final boolean refresh;

    public void onResponse(Object obj) {
        handleListResponse((BaseServerResponse<List<ShipperTrade>>) obj);
    }


    public void handleListResponse(BaseServerResponse<List<ShipperTrade>> response) {
        fragment.hideLoading();
        // On a failed or null response the empty view is attached and shown, a toast explains the
        // error, and the fragment is told the load failed.
        if (response == null || !response.isSuccess()) {
            ((SwipeListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onLoadFailed(refresh);
            return;
        }

        // A null result counts as an empty page, so a missing list goes through the same path as
        // zero trades.
        List<ShipperTrade> tradeList = response.result != null ? response.result : new ArrayList<ShipperTrade>();
        // The argument is true when fewer than 10 trades arrived. For example, 7 gives true, while
        // exactly 10 gives false.
        fragment.onLoadComplete(tradeList.size() < 10);
        // A refresh replaces the adapter data through loadData. Otherwise fillList adds the new
        // page to what is already shown.
        if (refresh) {
            BaseAdapterViewFragment.loadData(tradeList, fragment.adapter);
        } else {
            BaseAdapterViewFragment.fillList(tradeList, fragment.adapter);
        }
        // Visibility is based on the adapter's total count, not this page's size, so an empty
        // extra page leaves earlier rows on screen.
        if (fragment.adapter.getCount() == 0) {
            ((SwipeListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            ((SwipeListView)fragment.getContainer()).setVisibility(View.VISIBLE);
        }
    }

    MyPublishListResponseListener(ShipperMyPublishFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
