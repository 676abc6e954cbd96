/*
 * Receives the password and pay type entered in a PayPasswordDialog and passes them, with the
 * captured order's id, to payOrder on the owning OrderActionListener's fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Order;
import com.alvotia.widget.PayPasswordDialog;

class OrderStatusPickListener implements PayPasswordDialog.PayPasswordBuilder.PayPasswordListener {
    final OrderActionListener owner;
    final Order order;

    OrderStatusPickListener(OrderActionListener owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onPasswordInput(String password, int payType) {
        owner.fragment.payOrder(password, order.getId(), payType);
    }
}
