/*
 * Opens DispatchInfoActivity when a goods entry is picked in DispatchGoodsResFragment's list. It
 * passes the trade, its goods id and a target chosen by the fragment's type. The result returns to
 * the fragment's onActivityResult under request code 36.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.DispatchInfoActivity;
import com.alvotia.suso56.ui.adapter.ShipperTradeAdapter;

class DispatchTradeClickListener implements ShipperTradeAdapter.ShipperTradeSelectListener {
    final DispatchGoodsResFragment fragment;

    DispatchTradeClickListener(DispatchGoodsResFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShipperTradeSelected(ShipperTrade trade) {
        Intent intent = new Intent(fragment.getActivity(), DispatchInfoActivity.class);
        intent.putExtra("shipper_trade", trade);
        // Type 1 sends the car source id and type 2 sends the driver id. Any other type sends
        // neither, only the trade and the goods id.
        if (fragment.type == 1) {
            intent.putExtra("type", 1);
            intent.putExtra("carsource_id", fragment.carSourceId);
        } else if (fragment.type == 2) {
            intent.putExtra("type", 2);
            intent.putExtra("driver_id", fragment.driverId);
        }
        intent.putExtra("goods_id",trade.getId());
        app.log.Logger.log("goods_id"+trade.getId());
        fragment.startActivityForResult(intent, 36);
    }
}
