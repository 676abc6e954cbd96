/*
 * Handles a dialog button in AccountSecurityFragment. It dismisses that dialog and opens a second
 * one that asks for the current password; the second dialog's confirm button hands off to
 * PasswordInputCallback.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.widget.PasswordDialog;

class ModifyPasswordClickListener implements DialogInterface.OnClickListener {
    final AccountSecurityFragment fragment;
    ModifyPasswordClickListener(AccountSecurityFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // show password dialog

        PasswordDialog.PasswordBuilder builder = new PasswordDialog.PasswordBuilder(fragment.getActivity());
        builder.setMessage("为了保证你的数据安全，修改密码前请输入原密码。");
        builder.setTitle("验证原密码");
        builder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
        // PasswordInputCallback receives this listener, and through its fragment field can reach
        // AccountSecurityFragment.
        builder.setPositiveButton("确定", new PasswordInputCallback(this));
        PasswordDialog dialog2 = builder.create();
        dialog2.show();
    }
}
