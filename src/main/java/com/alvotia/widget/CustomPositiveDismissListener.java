/*
 * Closes the dialog on a confirm-button tap; create() uses it when confirm text is set without a
 * listener.
 */
package com.alvotia.widget;

import android.view.View;

class CustomPositiveDismissListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomPositiveDismissListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
