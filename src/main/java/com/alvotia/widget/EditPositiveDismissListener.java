/*
 * Closes the dialog on a confirm tap; create() uses it when confirm text is set with neither kind
 * of listener.
 */
package com.alvotia.widget;

import android.view.View;

class EditPositiveDismissListener implements View.OnClickListener {
	final EditInfoDialog.EditInfoBuilder builder;
	final EditInfoDialog dialog;

	EditPositiveDismissListener(EditInfoDialog.EditInfoBuilder builder, EditInfoDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
