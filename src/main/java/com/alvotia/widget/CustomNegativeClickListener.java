/*
 * Passes a cancel-button tap to the builder's negativeListener with BUTTON_NEGATIVE and the
 * dialog; the dialog stays open unless that callback dismisses it.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class CustomNegativeClickListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomNegativeClickListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}

	
}
