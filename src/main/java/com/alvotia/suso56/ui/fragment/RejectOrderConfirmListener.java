/*
 * Positive button of the refuse dialog built in OrderActionListener.onRefuse. It closes the
 * dialog, then asks ShipperMyOrderFragment to reject the captured order by its id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.model.Order;

class RejectOrderConfirmListener implements DialogInterface.OnClickListener {

    final OrderActionListener outer;
    final Order order;

    RejectOrderConfirmListener(OrderActionListener outer, Order order){
        this.outer = outer;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.fragment.rejectOrder(order.getId());
    }
}
