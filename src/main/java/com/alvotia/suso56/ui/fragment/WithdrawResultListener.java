/*
 * Handles the withdrawal response. A null or failed response shows the reason or a fixed retry
 * message, while success opens a dialog whose OK button, through WithdrawResultOkListener,
 * finishes the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.CustomDialog;

class WithdrawResultListener implements Response.Listener<BaseServerResponse<Object>> {

    final MoneyOutFragment fragment;

    WithdrawResultListener(MoneyOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "提现申请失败，请重新尝试！");
            return;
        }

        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提现成功");
        builder.setMessage("3-10个工作日到账");
        // The OK listener gets this object so it can reach the fragment through parent.fragment.
        builder.setPositiveButton("确定", new WithdrawResultOkListener(this));
        builder.create().show();
    }

}
