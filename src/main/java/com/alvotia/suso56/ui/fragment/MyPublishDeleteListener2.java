/*
 * Handles the reply to deleting a published trade in DriverMyPublishFragment. Loading is hidden
 * first; on success it shows a confirmation toast and reloads the list through
 * loadPublishes(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class MyPublishDeleteListener2 implements Response.Listener {

    MyPublishDeleteListener2(DriverMyPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((BaseServerResponse)response);
    }

    public void handleDeleteResponse(BaseServerResponse<Object> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            AppBaseActivity.showToast("删除发布成功");
            this.fragment.loadPublishes(true);
        } else {
            // A null response shows a fixed failure text; otherwise the server's reason is shown,
            // and the list is not reloaded.
            AppBaseActivity.showToast(response == null?"删除发布失败！": response.reason);
        }

    }

    final DriverMyPublishFragment fragment;

}
