/*
 * Neutral handler for the password dialog, attached only when all three button texts exist. It
 * dismisses the dialog, then calls the neutral listener if one is set.
 */
package com.alvotia.widget;

import android.content.DialogInterface;
import android.view.View;

class PwdNeutralClickListener implements View.OnClickListener
{
    final PasswordDialog.PasswordBuilder builder;
    final PasswordDialog dialog;

    PwdNeutralClickListener(PasswordDialog.PasswordBuilder builder, PasswordDialog dialog)
    {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (builder.neutralListener != null) {
			builder.neutralListener.onClick(dialog,
					DialogInterface.BUTTON_NEUTRAL);
		}
	}
}
