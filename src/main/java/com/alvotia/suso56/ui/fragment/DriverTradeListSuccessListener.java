/*
 * Applies one page of driver trades to DriverPublishListFragment's adapter and keeps the empty
 * view in step with the adapter. The refresh flag is fixed at construction, like the one in
 * DriverTradeListErrorListener, and selects loadData or fillList on BaseAdapterViewFragment.
 * Paging ends when a page holds fewer than ten items. On failure the empty view is shown with the
 * order_empty_info text, and a toast gives the server's reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of driver trades. When refresh is true the page replaces the adapter's
 * contents; otherwise it is added to them.
 */
class DriverTradeListSuccessListener
    implements Response.Listener
{
    final boolean refresh;
    final DriverPublishListFragment fragment;

    DriverTradeListSuccessListener(DriverPublishListFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void handleTradeList(BaseServerResponse<List<DriverTrade>> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            // A null result counts as an empty page, so size() below always has a list: 0 items
            // ends paging, while exactly 10 items keeps it open.
            List result = response.result != null ? response.result : new ArrayList();
            // fewer than 10 items means there is nothing more to load
            fragment.setNoMoreData(result.size() < 10);
            if(refresh)
            {
                BaseAdapterViewFragment.loadData(result, fragment.adapter);
            } else
            {
                BaseAdapterViewFragment.fillList(result, fragment.adapter);
            }
            // The count is read after the page is applied, so it reflects the whole adapter rather
            // than just this page.
            if(fragment.adapter.getCount() == 0)
            {
                ((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText(R.string.order_empty_info);
            } else
            {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView)fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else
        {
            ((ListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
            // The empty view is made visible and given the order_empty_info text before the toast
            // is shown.
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyView.setText(R.string.order_empty_info);
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleTradeList((BaseServerResponse)obj);
    }
}
