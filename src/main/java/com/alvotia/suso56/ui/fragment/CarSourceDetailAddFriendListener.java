/*
 * Handles the add-friend response on the car-source detail screen. After hiding the loading
 * indicator, a success shows a dialog naming the car source's owner with a message button, and a
 * failure shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.NormalDialog;

class CarSourceDetailAddFriendListener implements Response.Listener<BaseServerResponse<Object>> {
	final CarSourceDetailFragment fragment;

	CarSourceDetailAddFriendListener(CarSourceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			NormalDialog dialog = new NormalDialog(fragment.getActivity());
			// The confirm listener receives this listener so it can reach the fragment's
			// carSource, and the dialog so it can dismiss it.
			dialog.setTitleText("您已成功添加" + fragment.carSource.getName() + "为好友！").setConfirmText("发消息").setCancelText("取消").setConfirmListener(new CarSourceDetailAddFriendDialogListener(this, dialog));
			dialog.show();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
