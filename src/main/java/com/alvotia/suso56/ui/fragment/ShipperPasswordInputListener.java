/*
 * Passes the password typed in the pay-password dialog, with the id of the fragment's current
 * orderDetail and the dialog's position, to verifyPayPassword of
 * ShipperDaishouhuoByShipperFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.PayPasswordDialog;

class ShipperPasswordInputListener implements PayPasswordDialog.PayPasswordBuilder.PayPasswordListener {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperPasswordInputListener(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordInput(String password, int position) {
        fragment.verifyPayPassword(password, fragment.orderDetail.getId(), position);
    }
}
