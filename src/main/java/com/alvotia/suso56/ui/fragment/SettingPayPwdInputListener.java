/*
 * Runs a two-step entry of a six-character pay password, using the fragment's canSubmit flag. The
 * first entry is stored and the view is cleared for confirmation; the second entry is compared
 * with the stored one.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.view.gridpasswordview.GridPasswordView;

class SettingPayPwdInputListener implements GridPasswordView.PasswordChangeListener {

	final SettingPayPwdFragment fragment;

	SettingPayPwdInputListener(SettingPayPwdFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onInputFinished(String pwd) {
		if (pwd.length() == 6 && fragment.canSubmit) {
			fragment.passwordView.clearPassword();
			fragment.canSubmit = false;
			fragment.password = pwd;
			fragment.infoView.setText(R.string.confirm_setting_pay_pwd);
		} else if (pwd.length() == 6 && !fragment.canSubmit) {
			// A match reveals the submit view. A mismatch clears the input and sets canSubmit
			// back, so the next entry counts as a first entry. Entries of any other length are
			// ignored.
			if (TextUtils.equals(pwd, fragment.password)) {
				fragment.submitView.setVisibility(View.VISIBLE);
			} else {
				AppBaseActivity.showToast("两次密码输入的不一致！");
				fragment.passwordView.clearPassword();
				fragment.canSubmit = true;
			}
		}
	}

	@Override
	public void onTextChanged(String value) {
	}
}
