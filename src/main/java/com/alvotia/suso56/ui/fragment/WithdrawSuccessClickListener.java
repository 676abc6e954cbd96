/*
 * Confirm button of the withdraw success dialog: closes the withdraw fragment with an empty
 * result, reaching it through the owning response listener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

class WithdrawSuccessClickListener implements
		DialogInterface.OnClickListener {

	final WithdrawListener owner;
	WithdrawSuccessClickListener(WithdrawListener owner){this.owner=owner;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.fragment.finishWithResult(new Intent());
	}
}
