/*
 * Handles the first button of the bottom phone dialog. It closes the dialog and places a phone
 * call from the order detail fragment to the first number it was given.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvotia.widget.BottomPhoneDialog;

class CallDialogClickListener implements BottomPhoneDialog.FirstPhoneListener {

	private final OrderDetailContainerFragment fragment;

	private final BottomPhoneDialog dialog;

	private final String[] phoneNumbers;

	CallDialogClickListener(OrderDetailContainerFragment fragment, BottomPhoneDialog dialog, String[] phoneNumbers) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.phoneNumbers = phoneNumbers;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Only index 0 is dialed, so the array must hold at least one number. ACTION_CALL dials at
		// once instead of opening the dialer.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumbers[0]));
		fragment.startActivity(intent);
	}
}
