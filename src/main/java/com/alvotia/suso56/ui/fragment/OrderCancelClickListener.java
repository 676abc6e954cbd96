/*
 * Dialog button handler that closes the dialog, then asks the fragment held by the owning
 * OrderActionListener to load details for the captured order's id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class OrderCancelClickListener implements DialogInterface.OnClickListener {
    final OrderActionListener owner;
    final Order order;

    OrderCancelClickListener(OrderActionListener owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.fragment.loadOrderDetail(order.getId());
    }
}
