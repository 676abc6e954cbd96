/*
 * Dialog button listener that keeps the fragment and the phone number given at construction; on
 * click it closes the dialog and starts the call from the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "呼叫" button of the contact dialog: dials the driver's number.
 */
class CarSourceDetailCallListener implements DialogInterface.OnClickListener {
	final CarSourceDetailFragment fragment;
	final String linkPhone;

	CarSourceDetailCallListener(CarSourceDetailFragment fragment, String linkPhone) {
		this.fragment = fragment;
		this.linkPhone = linkPhone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before the call screen opens, so the dialog is gone when the user comes back.
		dialog.dismiss();
		// ACTION_CALL dials directly and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + linkPhone));
		fragment.startActivity(intent);
	}
}
