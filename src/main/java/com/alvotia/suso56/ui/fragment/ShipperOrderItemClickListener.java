/*
 * Opens the detail screen for a tapped order row: the adapter item is cast to Order, so the list
 * must hold Order items, and its id and my_create value go into the intent as "order_id" and
 * "order_creator".
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;

class ShipperOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ShipperMyOrderFragment fragment;

    ShipperOrderItemClickListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order order = (Order) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), OrderDetailContainerActivity.class);
        intent.putExtra("order_id", order.getId());
        intent.putExtra("order_creator", order.getMy_create());
        // Started from the host activity with request code 16, so the result returns to that
        // activity's onActivityResult.
        fragment.getActivity().startActivityForResult(intent, 16);
    }
}
