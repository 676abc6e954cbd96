/*
 * Closes the dialog first, then reads the field's text, trims it and hands it to textListener; for
 * example "  42 " arrives as "42".
 */
package com.alvotia.widget;

import android.view.View;

class EditPositiveClickListener implements View.OnClickListener {
	final EditInfoDialog.EditInfoBuilder builder;
	final EditInfoDialog dialog;

	EditPositiveClickListener(EditInfoDialog.EditInfoBuilder builder, EditInfoDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String text = builder.editText.getText().toString().trim();
		builder.textListener.onConfirm(text);
	}
	
}
