/*
 * Handles the withdrawal response when an Alipay account was entered. On success it saves the
 * account number and name in the fragment's preferences, then shows the success dialog whose OK
 * button finishes the fragment. A failure only shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.CustomDialog;

class WithdrawSuccessListener implements Response.Listener<BaseServerResponse<Object>> {

    final MoneyOutFragment fragment;
    /**
     * The account number and name are stored only after the server accepts the request, so a
     * rejected account is never written to preferences.
     */
    final String aliNum;
    final String aliName;

    WithdrawSuccessListener(MoneyOutFragment fragment, String aliNum, String aliName) {
        this.fragment = fragment;
        this.aliNum = aliNum;
        this.aliName = aliName;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "提现申请失败，请重新尝试！");
            return;
        }

        SharedPreferences.Editor editor = fragment.preferences.edit();
        // The keys "ali_num" and "ali_name" are the names these values are saved under.
        editor.putString("ali_num", aliNum);
        editor.putString("ali_name", aliName);
        // commit() writes synchronously before the dialog is shown.
        editor.commit();
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提现成功");
        builder.setMessage("3-10个工作日到账");
        builder.setPositiveButton("确定", new WithdrawSuccessOkListener(this));
        builder.create().show();
    }

}
