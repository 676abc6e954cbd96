/*
 * Opens a chat with the driver of the order shown by a ShipperOrderAdapter row. It reads the
 * holder's position when tapped, so a recycled row uses the order it now shows.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvotia.suso56.ui.EMChatActivity;

/**
 * 与司机进行聊天
 */
class ChatDriverClickListener implements View.OnClickListener {
	final ShipperOrderAdapter.ShipperOrderViewHolder holder;
	
	ChatDriverClickListener(ShipperOrderAdapter.ShipperOrderViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// A driver id of 0 means there is no driver to chat with, so show a toast and stop.
		if (holder.adapter.getItem(holder.position).getDriver_id() == 0) {
			Toast.makeText(holder.adapter.getContext(), "无法与该司机聊天", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(holder.adapter.getContext(), EMChatActivity.class);
		intent.putExtra("userId", holder.adapter.getItem(holder.position).getDriver_id());
		intent.putExtra("toPic", holder.adapter.getItem(holder.position).getDriver_pic() );
		intent.putExtra("toName", holder.adapter.getItem(holder.position).getDriver_name() );
		holder.adapter.getContext().startActivity(intent);
	}
}
