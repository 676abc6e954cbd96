/*
 * Handles rows of DriverPublishListFragment's trade list: a tap opens PublishDetailActivity with
 * the trade, and delete requests are ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.suso56.ui.PublishDetailActivity;
import com.alvotia.suso56.ui.adapter.DriverTradeAdapter;

class PublishListItemListener implements DriverTradeAdapter.DriverTradeListener {

    PublishListItemListener(DriverPublishListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, so a delete request from this list has no effect.
     */
    @Override
    public void onDeleteTrade(DriverTrade trade) {
    }

    @Override
    public void onTradeClick(DriverTrade trade) {
        Intent intent = new Intent(this.fragment.getActivity(), PublishDetailActivity.class);
        intent.putExtra("driver_trade", trade);
        // Started without a request code, so no result comes back to this fragment.
        this.fragment.startActivity(intent);
    }

    final DriverPublishListFragment fragment;

}
