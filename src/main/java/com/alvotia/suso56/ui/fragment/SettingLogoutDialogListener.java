/*
 * Dialog button handler that dismisses the dialog and then starts the fragment's requestSettings
 * call, whichever button index was clicked.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class SettingLogoutDialogListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;

	SettingLogoutDialogListener(SettingFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.requestSettings();
	}
}
