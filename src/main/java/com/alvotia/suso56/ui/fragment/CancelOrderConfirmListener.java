/*
 * Positive-button handler for the cancel-order confirmation dialog. It closes the dialog, then
 * reaches the order-list fragment through the action listener that built the dialog and asks it to
 * cancel the order by id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final OrderActionListener2 actionListener;
    final Order order;

    CancelOrderConfirmListener(OrderActionListener2 actionListener, Order order) {
        this.actionListener = actionListener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionListener.fragment.cancelOrder(order.getId());
    }
}
