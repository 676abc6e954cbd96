/*
 * Passes a confirm-button tap to the builder's positiveListener, read at tap time, with
 * BUTTON_POSITIVE; the dialog stays open unless that callback closes it.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class CustomPositiveClickListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomPositiveClickListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
	
}
