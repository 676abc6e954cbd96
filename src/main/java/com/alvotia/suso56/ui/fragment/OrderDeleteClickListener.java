/*
 * Dialog button handler that closes the dialog first, then has the fragment held by the owning
 * OrderActionListener delete the captured order by its id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class OrderDeleteClickListener implements DialogInterface.OnClickListener {
    final OrderActionListener owner;
    final Order order;

    OrderDeleteClickListener(OrderActionListener owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.fragment.deleteOrder(order.getId());
    }
}
