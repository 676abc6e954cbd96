/*
 * Handles DriverMyPublishDetailFragment's TopBar. A right click closes the fragment without a
 * result, and a root click opens EditCarSourceActivity for the current trade when its status
 * allows.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.EditCarSourceActivity;
import com.alvotia.view.TopBar;

class PublishDetailTopBarListener2 implements TopBar.OnTopBarListener {

    PublishDetailTopBarListener2(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        this.fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view) {
        // Only trades whose status is 2 or 3 open the editor; a root click on any other status
        // does nothing.
        if(this.fragment.trade.getStatus() == 3 || this.fragment.trade.getStatus() == 2) {
            Intent intent = new Intent(this.fragment.getActivity(), EditCarSourceActivity.class);
            intent.putExtra("driver_trade", this.fragment.trade);
            // The trade goes under driver_trade, and request code 19 lets the fragment tell this
            // result apart from others.
            this.fragment.startActivityForResult(intent, 19);
        }

    }

    final DriverMyPublishDetailFragment fragment;
}
