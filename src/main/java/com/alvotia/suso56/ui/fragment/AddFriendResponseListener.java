/*
 * Receives the server reply to an add-friend request for the driver shown in DispatchFragment. On
 * success it shows a dialog naming that driver, and the dialog's confirm button, through
 * AddFriendConfirmListener, opens a chat. A failed or null reply shows the server's reason, or a
 * fallback text, as a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.NormalDialog;

class AddFriendResponseListener implements Response.Listener<BaseServerResponse<Object>> {
    final DispatchFragment fragment;
    AddFriendResponseListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleAddFriendResult(response);
    }

    public void handleAddFriendResult(BaseServerResponse<Object> response) {
        // Loading is hidden before the branch so the indicator clears on success and on failure
        // alike.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            final NormalDialog dialog = new NormalDialog(fragment.getActivity());
            dialog.setTitleText("您已成功添加" + fragment.driver.getName() + "为好友！").setConfirmText("发消息").setCancelText("取消").setConfirmListener(new AddFriendConfirmListener(this, dialog));
            dialog.show();

        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
