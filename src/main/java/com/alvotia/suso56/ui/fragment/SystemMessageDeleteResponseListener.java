/*
 * Handles the response to a message deletion in SystemMessageFragment. It casts the payload, hides
 * the loading indicator, and on success shows a toast and calls loadMessages on the fragment.
 * Otherwise it shows the server's reason or a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class SystemMessageDeleteResponseListener implements Response.Listener {

    final SystemMessageFragment fragment;

    SystemMessageDeleteResponseListener(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleDeleteResponse((BaseServerResponse) obj);
    }

    public void handleDeleteResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("\u6D88\u606F\u5220\u9664\u6210\u529F\uFF01");
            // loadMessages runs only after a successful delete. A failed delete leaves the current
            // list as it is.
            fragment.loadMessages();
            return;
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25\uFF01");
            return;
        }
    }
}
