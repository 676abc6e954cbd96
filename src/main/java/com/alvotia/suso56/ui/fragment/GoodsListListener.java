/*
 * Applies one page of goods from the server to DispatchGoodsResFragment's adapter and switches the
 * empty view on or off. A success reply is taken as a possibly empty page: it reports whether more
 * pages may follow, then updates the adapter according to refresh. A failure shows the empty view
 * and a toast, and signals a failed load.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of goods. When refresh is set the page replaces the adapter's contents;
 * otherwise it is added for load-more.
 */
class GoodsListListener implements Response.Listener<BaseServerResponse<List<ShipperTrade>>> {
    final DispatchGoodsResFragment fragment;
    final boolean refresh;
    GoodsListListener(DispatchGoodsResFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }
    @Override
    public void onResponse(BaseServerResponse<List<ShipperTrade>> response) {
        handleGoodsListResult(response);
    }

    public void handleGoodsListResult(BaseServerResponse<List<ShipperTrade>> response)
    {
        fragment.hideLoading();
        if (response != null && response.isSuccess())
        {
            List<ShipperTrade> list = response.result;
            // A null result is treated as an empty page, so the size check and the adapter calls
            // below never receive null.
            if (list == null) {
                list = new ArrayList<ShipperTrade>();
            }
            // Fewer than 10 items marks the last page. For example, 7 items pass true, while 10
            // items pass false and allow another load.
            fragment.onLoadComplete(list.size() < 10);
            if (refresh) {
                BaseAdapterViewFragment.loadData(list, fragment.adapter);
            }
            else {
                BaseAdapterViewFragment.fillList(list, fragment.adapter);
            }
            // The count is checked after the update, so the empty view reflects everything the
            // adapter holds, not only this page.
            if (fragment.adapter.getCount() == 0) {
                ((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView)fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // 指定空字段
            ((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);

            AppBaseActivity.showToast(response != null? response.reason: "请求失败");
            fragment.onLoadFailed(refresh);
        }
    }
}
