/*
 * Passes the password typed into the pay password dialog to the fragment's verifyPayPassword,
 * reaching the fragment through the PayClickListener that built the dialog.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.InputDialog;

class PayPasswordInputListener implements InputDialog.InputDialogBuilder.InputConfirmListener {

	private final PayClickListener owner;

	PayPasswordInputListener(PayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String payPwd) {
		owner.fragment.verifyPayPassword(payPwd);
	}
}
