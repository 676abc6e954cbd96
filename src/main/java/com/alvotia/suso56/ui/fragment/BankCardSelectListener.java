/*
 * Stores the bank card picked in the wheel dialog on the withdraw fragment, then has the fragment
 * redraw its bank details from that card.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BankCard;

import picker.ListWheelDialog;

class BankCardSelectListener implements ListWheelDialog.ListSelectListener {

	final WithdrawDepositFragment fragment;
	BankCardSelectListener(WithdrawDepositFragment fragment){this.fragment=fragment;}
	@Override
	public void onSelected(Object obj) {
		fragment.bankCard = (BankCard) obj;
		fragment.refreshBankInfo();
	}
}
