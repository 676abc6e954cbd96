/*
 * Checks the password typed into the dialog. A null or empty entry shows a toast asking for the
 * original password and stops there; any other entry is sent to verifyPassword with 1.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.widget.PasswordDialog;

class PasswordConfirmListener implements PasswordDialog.PasswordBuilder.PasswordInputListener {

    final AccountSecurityFragment fragment;

    PasswordConfirmListener(AccountSecurityFragment f) {
        fragment = f;
    }

    @Override
    public void onInput(String password) {
        if (TextUtils.isEmpty(password)) {
            AppBaseActivity.showToast("请输入原始密码");
            return;
        }
        fragment.verifyPassword(1, password);
    }

}
