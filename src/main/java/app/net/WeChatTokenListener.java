/*
 * Turns the reply text of a WeChatTokenRequest into a WeChatToken through JsonUtils and passes it
 * to the request's callback, with no logging or other checks.
 */
package app.net;

import com.android.volley.Response;
import com.alvotia.suso56.model.WeChatToken;
import app.common.JsonUtils;

class WeChatTokenListener implements Response.Listener<String> {

    final WeChatTokenRequest watchRequest;

    WeChatTokenListener(WeChatTokenRequest watchRequest) {
        this.watchRequest = watchRequest;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {

        WeChatToken res = JsonUtils.fromJson(response, WeChatToken.class);

        watchRequest.callback.onSuccess(res);
    }

}
