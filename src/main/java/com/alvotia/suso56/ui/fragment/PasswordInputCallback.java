/*
 * Receives the text typed into a password dialog. Empty or null input shows a toast asking for the
 * original password. Any other input goes to the fragment's verifyPassword, reached through the
 * enclosing ModifyPasswordClickListener, with 2 as the first argument.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.widget.PasswordDialog;

class PasswordInputCallback implements PasswordDialog.PasswordBuilder.PasswordInputListener {
    final ModifyPasswordClickListener parent;

    PasswordInputCallback(ModifyPasswordClickListener modifyPasswordClickListener) {
        this.parent = modifyPasswordClickListener;
    }

    @Override
    public void onInput(String input) {
        if (TextUtils.isEmpty(input)) {
            AppBaseActivity.showToast("请输入原始密码");
        } else {
            parent.fragment.verifyPassword(2, input);
        }
    }
}
