/*
 * Handles a page of goods-source results. It closes the progress indicator and tells the fragment
 * whether this page was the last one. On a refresh it restarts the notice timer and replaces the
 * adapter's rows; on a paged load it appends the rows. It then shows the empty view if the adapter
 * holds no rows. A failed or null reply shows a toast and ends loading with false.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsSourceResponse;
import com.alvotia.suso56.model.Message;

import java.util.List;

class GoodsSourceListener implements Response.Listener<BaseServerResponse<GoodsSourceResponse>> {

    final GoodsSourceFragment fragment;
    final boolean refresh;


    GoodsSourceListener(GoodsSourceFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(BaseServerResponse<GoodsSourceResponse> response) {

        fragment.dismissProgress();

        if (response != null && response.isSuccess()) {

            List goodsList = response.result.getGoods_list();

            List<Message> sysMessages = response.result.getSys_message();

            // Fewer than 10 items counts as the last page, so 7 items passes true and exactly 10
            // passes false.
            fragment.onLoadComplete(goodsList.size() < 10);

            // System messages feed the notice timer only on a refresh, so loading further pages
            // does not restart the banner.
            if (refresh) {

                fragment.startNoticeTimer(sysMessages);

                BaseAdapterViewFragment.loadData(goodsList, fragment.goodsAdapter);

            } else {

                BaseAdapterViewFragment.fillList(goodsList, fragment.goodsAdapter);
            }

            // Checked after the merge, so an empty appended page does not bring up the empty view
            // while earlier rows remain.
            if (fragment.goodsAdapter.getCount() == 0) {

                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }

        } else {

            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onLoadComplete(false);

        }

    }
}
