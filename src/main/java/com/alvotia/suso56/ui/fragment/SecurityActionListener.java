/*
 * Handles the server's answer to a password check from the account-security fragment and, on
 * success, opens the screen chosen by type. Type 2 opens the phone-change screen. Type 1 opens the
 * password-change screen and forwards the old password under old_pwd. Any other type opens nothing
 * even on success.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.ChangePhoneActivity;
import com.alvotia.suso56.ui.ChangePwdActivity;

/** 检查密码 回调 */
class SecurityActionListener implements Response.Listener {

    final AccountSecurityFragment fragment;
    /**
     * Fixed by the caller when the request is made; only 1 and 2 lead to a screen.
     */
    final  int type;
    /**
     * Passed on only for type 1; type 2 does not use it.
     */
    final String oldPwd;

    SecurityActionListener(AccountSecurityFragment fragment, int type, String oldPwd) {
        this.fragment = fragment;
        this.type = type;
        this.oldPwd = oldPwd;
    }

    @Override
    public void onResponse(Object respResult) {
        handleResult((BaseServerResponse<Object>) respResult);
    }

    public void  handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            if (type == 2) {
                Intent intent = new Intent(fragment.getActivity(), ChangePhoneActivity.class);
                fragment.startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(fragment.getActivity(), ChangePwdActivity.class);
                intent.putExtra("old_pwd", oldPwd);
                fragment.startActivity(intent);
            }
        } else {
            // On failure no screen opens; the server's reason is shown, or the fixed text when the
            // response is null.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
