/*
 * After a successful phone change, closes the dialog, stores the new phone in userPrefs under
 * remenber_phone, logs out through logout2 and opens LoginActivity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alvotia.suso56.ui.LoginActivity;

class ReloginClickListener implements DialogInterface.OnClickListener {

	final ChangeMobileListener owner;

	ReloginClickListener(ChangeMobileListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(owner.fragment.getActivity(), LoginActivity.class);
		SharedPreferences.Editor edit = owner.fragment.userPrefs.edit();
		edit.putString("remenber_phone", owner.phone);
		// commit writes synchronously, so the phone is saved before logout2 runs and the login
		// screen starts.
		edit.commit();
		owner.fragment.logout2();
		owner.fragment.startActivity(intent);
	}
}
