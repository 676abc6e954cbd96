/*
 * Top bar actions for the publish detail screen. The left button does nothing, the right button
 * closes the screen without a result, and a tap on the bar itself may open the edit screen for the
 * fragment's current trade.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.EditGoodsSourceActivity;
import com.alvotia.view.TopBar;

class MyPublishDetailTopBarListener implements TopBar.OnTopBarListener {
    final ShipperMyPublishDetailFragment fragment;

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        fragment.finishWithoutResult();
    }

    /**
     * 触发编辑发布货源
     */
    @Override
    public void onRootClick(View view) {
        // Only trades with status 2 or 3 can be edited. For example, a trade with status 1 returns
        // here and nothing opens.
        if (fragment.trade.getStatus() != 3 && fragment.trade.getStatus() != 2) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), EditGoodsSourceActivity.class);
        intent.putExtra("shipper_trade", fragment.trade);
        // Request code 32 lets the fragment recognise the edit screen's result when it comes back.
        fragment.startActivityForResult(intent, 32);
    }

    MyPublishDetailTopBarListener(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
