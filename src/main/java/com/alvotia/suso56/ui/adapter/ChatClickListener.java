/*
 * Handles a tap on a goods row's chat button. A row whose user_id is 0 gets a fixed long toast,
 * and so does a row whose user_id equals the cached current user's id. Any other row opens
 * EMChatActivity for that user. The current user is reloaded from UserCache into the adapter's
 * shared user field only after the first check passes.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvotia.suso56.ui.EMChatActivity;
import app.cache.UserCache;

class ChatClickListener implements View.OnClickListener {
    final GoodsSourceAdapter.GoodsSourceViewHolder holder;
    final int position;

    ChatClickListener(GoodsSourceAdapter.GoodsSourceViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.getItem(position).getUser_id() == 0) {
            Toast.makeText(holder.adapter.getContext(), "无法与该发货人聊天", Toast.LENGTH_LONG).show();
        } else {
            holder.adapter.user = UserCache.loadItems().getValue();
            if (holder.adapter.getItem(position).getUser_id() == (holder.adapter.user.getUser_id())) {
                Toast.makeText(holder.adapter.getContext(), "无法与本人聊天", Toast.LENGTH_LONG).show();
            } else {
                // The extras userId, toPic and toName carry the row's user_id, head_pic and name
                // to the chat screen.
                Intent intent = new Intent(holder.adapter.getContext(), EMChatActivity.class);
                intent.putExtra("userId", holder.adapter.getItem(position).getUser_id());
                intent.putExtra("toPic", holder.adapter.getItem(position).getHead_pic());
                intent.putExtra("toName", holder.adapter.getItem(position).getName());
                holder.adapter.getContext().startActivity(intent);
            }
        }
    }
}
