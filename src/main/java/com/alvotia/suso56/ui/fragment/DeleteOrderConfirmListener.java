/*
 * Positive-button handler for the delete confirmation dialog. It closes the dialog, then reaches
 * the order-list fragment through the action listener and calls its evaluateOrder with the order's
 * id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    final OrderActionListener2 actionListener;
    final Order order;

    DeleteOrderConfirmListener(OrderActionListener2 actionListener, Order order) {
        this.actionListener = actionListener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionListener.fragment.evaluateOrder(order.getId());
    }

}
