/*
 * Opens the order detail container when a row of the order list is tapped. It takes the Order the
 * adapter holds at the tapped position and passes its creator flag and id. The screen is started
 * from the fragment's activity with request code 16, the same code the confirm-transport button
 * uses.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final  DriverMyOrderFragment fragment;

    OrderItemClickListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Order objects or this cast fails.
        Order order = (Order) parent.getItemAtPosition(position);
        Intent intent =new Intent(fragment.getActivity(), OrderDetailContainerActivity.class);
        intent.putExtra("order_creator",order.getMy_create());
        intent.putExtra("order_id",order.getId());
        fragment.getActivity().startActivityForResult(intent, 16);
    }
}
