/*
 * Handles the reply to a follow request. After closing the progress indicator, a successful reply
 * opens a NormalDialog that names the goods owner as a new friend, with confirm and cancel
 * buttons. Any other reply shows a toast with the server's reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.NormalDialog;

class GoodsSourceDetailFollowListener implements Response.Listener<BaseServerResponse<Object>> {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailFollowListener(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final BaseServerResponse<Object> response) {

        fragment.dismissProgress();

        if (response != null && response.isSuccess()) {

            NormalDialog dialog = new NormalDialog(fragment.getActivity());
            dialog.setTitleText("您已成功添加" + fragment.goods.getName() + "为好友！")
                    .setConfirmText("发消息")
                    .setCancelText("取消")
                    .setConfirmListener(new FollowSuccessDialogListener(this, dialog));
            dialog.show();

        } else {

            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");

        }

    }
}
