/*
 * Handles the confirm button of the add-friend success dialog. It dismisses the dialog and opens
 * ChattingActivity, passing the car source owner's user id, name and head picture, all read from
 * the parent listener's fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.ChattingActivity;
import com.alvotia.widget.NormalDialog;

class CarSourceDetailAddFriendDialogListener implements NormalDialog.NormalButtonListener {
	final CarSourceDetailAddFriendListener parent;
	final NormalDialog dialog;

	CarSourceDetailAddFriendDialogListener(CarSourceDetailAddFriendListener parent, NormalDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick2(NormalDialog dialog) {
		// This dismisses the dialog stored at construction, not the one passed to onClick2.
		this.dialog.dismiss();
		Intent intent = new Intent(parent.fragment.getActivity(), ChattingActivity.class);
		intent.putExtra("userId", parent.fragment.carSource.getUser_id());
		intent.putExtra("name", parent.fragment.carSource.getName());
		intent.putExtra("fPic", parent.fragment.carSource.getHead_pic());
		parent.fragment.startActivity(intent);
	}
}
