/*
 * Passes a neutral-button tap to the builder's neutralListener, read at tap time, with
 * BUTTON_NEUTRAL; it does not close the dialog itself.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class CustomNeutralClickListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomNeutralClickListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
	}

	
}
