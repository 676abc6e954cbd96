/*
 * Bridges MessageAdapter row actions to SystemMessageFragment. A delete closes any swiped-open
 * rows in the SwipeListView and asks the fragment to delete the message by id. A tap opens
 * OrderDetailContainerActivity for the message's order.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.Message;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;
import com.alvotia.suso56.ui.adapter.MessageAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class SystemMessageActionListener implements MessageAdapter.MessageActionListener {

    final SystemMessageFragment fragment;
    final SwipeListView listView;

    SystemMessageActionListener(SystemMessageFragment fragment, SwipeListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onMessageDelete(Message message) {
        // Open rows are closed before the delete request is passed to the fragment.
        listView.closeOpenedItems();
        fragment.deleteMessage(message.getId());
    }

    @Override
    public void onMessageClick(Message message) {
        // A null message or an order id of 0 ends the tap without any navigation.
        if (message == null || message.getOrder_id() == 0L)
            return;
        Intent intent = new Intent(fragment.getActivity(), OrderDetailContainerActivity.class);
        // The detail screen receives the message's my_create value under order_creator and its
        // order id under order_id.
        intent.putExtra("order_creator", message.getMy_create());
        intent.putExtra("order_id", message.getOrder_id());
        fragment.startActivity(intent);
    }
}
