/*
 * Feeds one page of DriverTrade results into DriverMyPublishFragment's adapter and swaps between
 * the SwipeListView and the empty view. The refresh flag chosen at construction decides whether
 * the page goes through loadData or fillList. On success it reports whether the page was short to
 * onLoadComplete; on failure it shows the empty view, a toast and onLoadFailed(refresh).
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

class MyPublishListLoadListener implements Response.Listener {

    MyPublishListLoadListener(DriverMyPublishFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        // The raw cast assumes the parsed response is a BaseServerResponse; any other object
        // throws ClassCastException.
        handleListResponse((BaseServerResponse)response);
    }

    public void handleListResponse(BaseServerResponse<List<DriverTrade>> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            List result = response.result;
            // A successful reply with a null result is treated as an empty page. It reaches
            // onLoadComplete(true) and, if the adapter ends up with no items, the empty view.
            if(result == null) {
                result = new ArrayList();
            }

            // Fewer than 10 items passes true: a page of 7 gives true, a page of 10 gives false.
            this.fragment.onLoadComplete(result.size() < 10);
            // Both branches hand the same list to a static helper of BaseAdapterViewFragment. A
            // refresh uses loadData and a later page uses fillList.
            if(this.refresh) {
                BaseAdapterViewFragment.loadData(result, this.fragment.adapter);
            } else {
                BaseAdapterViewFragment.fillList(result, this.fragment.adapter);
            }

            // Checked after the adapter is updated, so the count covers every item the adapter now
            // holds, not only this page.
            if(this.fragment.adapter.getCount() == 0) {
                ((SwipeListView) this.fragment.getContainer()).setEmptyView(this.fragment.emptyView);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.emptyView.setVisibility(View.GONE);
                ((SwipeListView) this.fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else {
            ((SwipeListView) this.fragment.getContainer()).setEmptyView(this.fragment.emptyView);
            // On a failed reply the list is pointed at the empty view and the empty view is forced
            // visible before the toast.
            this.fragment.emptyView.setVisibility(View.VISIBLE);
            AppBaseActivity.showToast(response == null?"请求失败": response.reason);
            this.fragment.onLoadFailed(this.refresh);
        }

    }

    final boolean refresh;
    final DriverMyPublishFragment fragment;

}
