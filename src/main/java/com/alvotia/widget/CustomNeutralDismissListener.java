/*
 * Closes the dialog on a neutral-button tap; create() uses it when neutral text is set without a
 * listener.
 */
package com.alvotia.widget;

import android.view.View;

class CustomNeutralDismissListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomNeutralDismissListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	
}
