/*
 * Opens a chat screen with the driver of a nearby-vehicle row and passes the peer's id, avatar and
 * name as intent extras.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvotia.suso56.ui.EMChatActivity;

/**
 * 与用户聊天
 */
class CarNearChatListener implements View.OnClickListener {

    final CarNearAdapter.CarNearViewHolder holder;
    final int position;

    CarNearChatListener(CarNearAdapter.CarNearViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A user id of 0 is treated as unreachable, so a long toast is shown in place of the chat
        // screen.
        if(holder.adapter.getItem(position).getUser_id() == 0) {
            Toast.makeText(holder.adapter.getContext(), "无法与该司机聊天", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(holder.adapter.getContext(), EMChatActivity.class);
            // The receiving activity looks these extras up by key, so the keys userId, toPic and
            // toName must stay in step with it.
            intent.putExtra("userId", holder.adapter.getItem(position).getUser_id());
            intent.putExtra("toPic", holder.adapter.getItem(position).getHead_pic());
            intent.putExtra("toName", holder.adapter.getItem(position).getName());
            holder.adapter.getContext().startActivity(intent);
        }
    }
}
