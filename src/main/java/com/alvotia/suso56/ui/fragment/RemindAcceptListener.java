/*
 * Button handler of the remind-accept notice dialog. It closes the dialog and, when an order was
 * supplied, asks the order-list fragment to send a reminder for that order's id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class RemindAcceptListener implements DialogInterface.OnClickListener {
    final OrderActionListener2 actionListener;
    final Order order;

    RemindAcceptListener(OrderActionListener2 actionListener, Order order) {
        this.actionListener = actionListener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null order still closes the dialog but sends nothing.
        if (order != null) {
            actionListener.fragment.remindOrder(order.getId());
        }
    }

}
