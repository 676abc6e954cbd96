/*
 * Second button of the unbind dialog: dismisses the dialog this listener was built with, then asks
 * the fragment to send the unbind request.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.NormalDialog;

class WxUnbindDialogListener implements NormalDialog.NormalButtonListener {
	final WxBindDetailFragment fragment;
	final NormalDialog dialog;
	WxUnbindDialogListener(WxBindDetailFragment fragment, NormalDialog dialog){this.fragment=fragment;this.dialog=dialog;}
	@Override
	public void onClick2(NormalDialog dialog) {
		this.dialog.dismiss();
		
		fragment.requestUnbind();
	}
}
