/*
 * Response path of the conversation users request: it ends the loading state and, on success,
 * stores the returned users on MessageFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.EMUser;

import java.util.List;

/**
 * Stores the users returned for the conversation ids; they come in the order of the ids sent.
 */
class MessageUsersResponseListener implements Response.Listener {

    final MessageFragment fragment;

    MessageUsersResponseListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The listener is declared raw, so the object is cast here to the typed response.
        handleUsersResponse((BaseServerResponse) obj);
    }

    public void handleUsersResponse(BaseServerResponse<List<EMUser>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // Replaces the whole list. A failure leaves the previous list in place.
            fragment.users = response.result;
        } else {
            // A null response falls back to a fixed message.
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25\uFF01");
        }
    }
}
