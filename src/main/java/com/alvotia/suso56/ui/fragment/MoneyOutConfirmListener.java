/*
 * Confirm button of the first WeChat withdraw notice: it closes the dialog and starts the WeChat
 * login from the fragment's activity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import app.thirdparty.WeChatLogin;

/**
 * "确定" on the first WeChat withdraw notice: closes the dialog and starts the WeChat
 * authorization, so that the account gets its WeChat binding (wxopenid).
 */
class MoneyOutConfirmListener implements DialogInterface.OnClickListener {

    final MoneyOutFragment fragment;

    MoneyOutConfirmListener(MoneyOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Needs an attached fragment, since the login is given getActivity().
        WeChatLogin.getInstance().login(fragment.getActivity());
    }

}
