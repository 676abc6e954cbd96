/*
 * Passes the password entered in the pay-password dialog, with the id of the fragment's current
 * orderDetail and the dialog's position, to verifyPayPassword of
 * ShipperDaishouhuoByDriverFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.PayPasswordDialog;

class PasswordInputListener implements PayPasswordDialog.PayPasswordBuilder.PayPasswordListener {
    final ShipperDaishouhuoByDriverFragment fragment;

    PasswordInputListener(ShipperDaishouhuoByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordInput(String password, int position) {
        fragment.verifyPayPassword(password, fragment.orderDetail.getId(), position);
    }
}
