/*
 * Handles the message-list response for SystemMessageFragment. It casts the payload to
 * BaseServerResponse, hides the loading indicator, and either stores and displays the returned
 * messages or shows an error toast. Each path ends by telling the fragment whether the load
 * succeeded.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Message;

import java.util.List;

class SystemMessageListResponseListener implements Response.Listener {

    final SystemMessageFragment fragment;

    SystemMessageListResponseListener(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleMessageListResponse((BaseServerResponse) obj);
    }

    public void handleMessageListResponse(BaseServerResponse<List<Message>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // The result list replaces fragment.messages and is then handed, together with
            // messageAdapter, to BaseAdapterViewFragment.loadData, so the stored field and the
            // adapter get the same list.
            fragment.messages = response.result;
            BaseAdapterViewFragment.loadData(fragment.messages, fragment.messageAdapter);
            fragment.onLoadComplete(true);
            return;
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25\uFF01");
            // onLoadComplete(false) runs after the toast, so the fragment learns of the failure
            // even when the response is null.
            fragment.onLoadComplete(false);
            return;
        }
    }
}
