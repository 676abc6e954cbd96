/*
 * Forwards any Volley error for a WeChatTokenRequest to that request's callback unchanged; the
 * callback must already be set.
 */
package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WeChatTokenErrorListener implements Response.ErrorListener {
    final WeChatTokenRequest watchRequest;

    WeChatTokenErrorListener(WeChatTokenRequest watchRequest) {
        this.watchRequest = watchRequest;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        watchRequest.callback.onError(e);
    }
}
