/*
 * A dialog button handler for the order detail fragment that only closes the dialog it belongs to.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {

	final OrderDetailFragment fragment;

	DismissClickListener3(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
