/*
 * Closes the prompt and opens SettingPayPwdActivity for a result. The outcome is delivered back to
 * the pay fragment with request code 35, so its result handling must check that same code.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvotia.suso56.ui.SettingPayPwdActivity;

class SetPayPwdClickListener implements DialogInterface.OnClickListener {

	private final PayClickListener owner;

	SetPayPwdClickListener(PayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(owner.fragment.getActivity(), SettingPayPwdActivity.class);
		owner.fragment.startActivityForResult(intent, 35);
	}
}
