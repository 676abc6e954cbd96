/*
 * Reacts to taps on a saved-goods row. A delete closes any swiped-open rows and asks the fragment
 * to remove that trade by id. A plain tap opens the send-goods screen with the trade under
 * "shipper_trade".
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.SendGoodsActivity;
import com.alvotia.suso56.ui.adapter.SimpleTradeAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class ShipperUsualGoodsActionListener implements SimpleTradeAdapter.OnTradeClickListener {
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsActionListener(ShipperUsualGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(ShipperTrade trade) {
        ((SwipeListView) (fragment.getContainer())).closeOpenedItems();
        fragment.requestById(trade.getId());
    }

    @Override
    public void onItemClick(ShipperTrade trade) {
        Intent intent = new Intent(fragment.getActivity(), SendGoodsActivity.class);
        intent.putExtra("shipper_trade", trade);
        // Request code 36 lets the fragment's onActivityResult recognise this screen's result.
        fragment.startActivityForResult(intent, 36);
    }
}
