/*
 * Forwards the text confirmed in the input dialog, unchanged, to the withdraw fragment's
 * requestWithdrawWithPassword.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.InputDialog;

class WithdrawAmountListener implements InputDialog.InputDialogBuilder.InputConfirmListener {

	final WithdrawDepositFragment fragment;
	WithdrawAmountListener(WithdrawDepositFragment fragment){this.fragment=fragment;}
	@Override
	public void onConfirm(String text) {
		fragment.requestWithdrawWithPassword(text);
	}

}
