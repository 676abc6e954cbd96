/*
 * Forwards any Volley error for a WatchJsonRequest straight to that request's callback, which must
 * be set by then.
 */
package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WatchJsonErrorListener implements Response.ErrorListener {
    final WatchJsonRequest watchRequest;

    WatchJsonErrorListener(WatchJsonRequest watchRequest) {
        this.watchRequest = watchRequest;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        watchRequest.callback.onError(e);
    }
}
