/*
 * Opens a chat with the shipper of the order at the holder's current position. A shipper id of 0
 * shows a long toast saying chat is not possible; any other id starts EMChatActivity with the
 * shipper's id, picture and name as the userId, toPic and toName extras.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvotia.suso56.ui.EMChatActivity;

class OrderChatClickListener implements View.OnClickListener {

    final OrderAdapter.OrderViewHolder holder;

    OrderChatClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.getItem(holder.position).getShipper_id() == 0) {
            Toast.makeText(holder.adapter.getContext(), "无法与该发货人聊天", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(holder.adapter.getContext(), EMChatActivity.class);
            intent.putExtra("userId", holder.adapter.getItem(holder.position).getShipper_id());
            intent.putExtra("toPic", holder.adapter.getItem(holder.position).getShipper_pic());
            intent.putExtra("toName", holder.adapter.getItem(holder.position).getShipper_name());
            holder.adapter.getContext().startActivity(intent);
        }
    }
}
