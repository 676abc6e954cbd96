/*
 * Handles actions on rows of DriverMyPublishFragment's trade list. A delete request deletes the
 * trade by id, and a tap opens MyPublishDetailActivity for a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.suso56.ui.MyPublishDetailActivity;
import com.alvotia.suso56.ui.adapter.DriverTradeAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class PublishListActionListener implements DriverTradeAdapter.DriverTradeListener {

    PublishListActionListener(DriverMyPublishFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any swiped-open rows are closed before deletePublish gets the trade's id.
     */
    @Override
    public void onDeleteTrade(DriverTrade trade) {
        ((SwipeListView) this.fragment.getContainer()).closeOpenedItems();
        this.fragment.deletePublish(trade.getId());
    }

    @Override
    public void onTradeClick(DriverTrade trade) {
        Intent intent = new Intent(this.fragment.getActivity(), MyPublishDetailActivity.class);
        intent.putExtra("driver_trade", trade);
        // Request code 36 tags the result coming back from the detail screen.
        this.fragment.startActivityForResult(intent, 36);
    }

    final DriverMyPublishFragment fragment;

}
