/*
 * Handles the second button of the bottom phone dialog by opening an EMChatActivity chat with the
 * other party of the order: a shipper chats with the order's driver, and a driver chats with its
 * shipper. The target's id, picture and name come from the fragment's orderDetail and are passed
 * as the intent extras userId, toPic and toName.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvotia.suso56.ui.EMChatActivity;
import com.alvotia.widget.BottomPhoneDialog;

class ChatDialogClickListener implements BottomPhoneDialog.SecondPhoneListener {

	private final OrderDetailContainerFragment fragment;

	private final BottomPhoneDialog dialog;

	ChatDialogClickListener(OrderDetailContainerFragment fragment, BottomPhoneDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A user who is neither shipper nor driver only sees the dialog close.
		if (fragment.user.isShipper()) {
				// An id of 0 is treated as no counterpart on the order, so a toast is shown
				// instead of opening a chat.
				if (fragment.orderDetail.getDriver_id() == 0) {
					Toast.makeText(fragment.getContext(), "无法与该司机聊天", Toast.LENGTH_LONG).show();
				} else {
					Intent intent = new Intent(fragment.getActivity(), EMChatActivity.class);
					intent.putExtra("userId", fragment.orderDetail.getDriver_id());
					intent.putExtra("toPic", fragment.orderDetail.getDriver_pic());
					intent.putExtra("toName", fragment.orderDetail.getDriver_name());
					fragment.startActivity(intent);
				}
		} else if (fragment.user.isDriver()) {
				if (fragment.orderDetail.getShipper_id() == 0) {
					Toast.makeText(fragment.getContext(), "无法与该发货人聊天", Toast.LENGTH_LONG).show();
				} else {
					Intent intent = new Intent(fragment.getActivity(), EMChatActivity.class);
					intent.putExtra("userId", fragment.orderDetail.getShipper_id());
					intent.putExtra("toPic", fragment.orderDetail.getShipper_pic());
					intent.putExtra("toName", fragment.orderDetail.getShipper_name());
					fragment.startActivity(intent);
				}

		}
	}
}
