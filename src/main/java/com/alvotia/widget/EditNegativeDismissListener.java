/*
 * Dismisses the dialog when the cancel button has text but the builder holds no cancel listener.
 */
package com.alvotia.widget;

import android.view.View;

class EditNegativeDismissListener implements View.OnClickListener {
	final EditInfoDialog.EditInfoBuilder builder;
	final EditInfoDialog dialog;

	EditNegativeDismissListener(EditInfoDialog.EditInfoBuilder builder, EditInfoDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
