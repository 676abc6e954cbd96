/*
 * Closes the dialog on a neutral-button tap; create() uses it when neutral text is set without a
 * listener.
 */
package com.alvotia.widget;

import android.view.View;

class EditNeutralDismissListener implements View.OnClickListener {
	final EditInfoDialog.EditInfoBuilder builder;
	final EditInfoDialog dialog;

	EditNeutralDismissListener(EditInfoDialog.EditInfoBuilder builder, EditInfoDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	
}
