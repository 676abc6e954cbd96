/*
 * Dismisses the dialog when the cancel button has text but the builder holds no negative listener.
 */
package com.alvotia.widget;

import android.view.View;

class CustomNegativeDismissListener implements View.OnClickListener {
	final CustomDialog.CustomDialogBuilder builder;
	final CustomDialog dialog;

	CustomNegativeDismissListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	
}
