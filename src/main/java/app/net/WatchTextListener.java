/*
 * Logs each WatchTextRequest reply with the "Watch->" prefix and hands the raw text to the
 * request's callback without parsing.
 */
package app.net;

import com.android.volley.Response;
import app.log.Logger;

class WatchTextListener implements Response.Listener<String> {

    final WatchTextRequest watchRequest;

    WatchTextListener(WatchTextRequest watchRequest) {
        this.watchRequest = watchRequest;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {

		Logger.log("Watch->" + response);
        watchRequest.callback.onSuccess(response);
    }

}
