package com.alvotia.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	final DialogInterface.OnCancelListener cancelListener;
	final Dialog dialog;

	DialogDismissClickListener(DialogInterface.OnCancelListener cancelListener, Dialog dialog) {
		this.cancelListener = cancelListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A null cancelListener leaves any cancel listener the dialog already has; the dialog is
		// cancelled either way, so that listener runs.
		if (cancelListener != null)
			dialog.setOnCancelListener(cancelListener);
		dialog.cancel();
	}
}
