/*
 * Handles taps on rows of the published trades list. A delete action asks the fragment to cancel
 * the trade by id. A plain tap opens that trade's detail screen for a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.MyPublishDetailActivity;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter2;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class MyPublishItemListener implements ShipperTradeAdapter2.OnTradeClickListener {
    final ShipperMyPublishFragment fragment;

    @Override
    public void onDelete(ShipperTrade trade) {
        ((SwipeListView)fragment.getContainer()).closeOpenedItems();
        fragment.requestCancel(trade.getId());
    }

    @Override
    public void onItemClick(ShipperTrade trade) {
        Intent intent = new Intent(fragment.getActivity(), MyPublishDetailActivity.class);
        intent.putExtra("shipper_trade", trade);
        // Request code 36 identifies the detail screen's result when it returns to this fragment.
        fragment.startActivityForResult(intent, 36);
    }

    MyPublishItemListener(ShipperMyPublishFragment fragment) {
        this.fragment = fragment;
    }
}
