/*
 * Button handler of the remind-receive notice dialog. It closes the dialog and, if an order was
 * supplied, calls the fragment's remindOrder with its id, the same request the other reminder
 * listeners send.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class RemindReceiveListener implements DialogInterface.OnClickListener {
    final OrderActionListener2 actionListener;
    final Order order ;

    RemindReceiveListener(OrderActionListener2 actionListener, Order order) {
        this.actionListener = actionListener;
        this.order=order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With a null order the dialog still closes but no request is made.
        if (order != null) {
            actionListener.fragment.remindOrder(order.getId());
        }

    }
}
