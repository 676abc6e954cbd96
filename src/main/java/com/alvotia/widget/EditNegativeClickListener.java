/*
 * Passes a cancel-button tap to the builder's cancelListener with BUTTON_NEGATIVE and the dialog;
 * the dialog stays open unless that callback dismisses it.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class EditNegativeClickListener implements View.OnClickListener {
	final EditInfoDialog.EditInfoBuilder builder;
	final EditInfoDialog dialog;

	EditNegativeClickListener(EditInfoDialog.EditInfoBuilder builder, EditInfoDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
