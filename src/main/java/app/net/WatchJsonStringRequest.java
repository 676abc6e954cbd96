/*
 * StringRequest that gives the WatchJsonRequest params to Volley's form encoding and logs them
 * first.
 */
package app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

class WatchJsonStringRequest extends StringRequest {
    final WatchJsonRequest watchRequest;

    final HashMap params;

    WatchJsonStringRequest(WatchJsonRequest ownerRequest, int type, String url,
                 Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap params) {
        super(type, url, listener, errorListener);
        this.watchRequest = ownerRequest;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
    	// Volley calls getParams only while building a body, as for POST, so a GET sends no params
    	// and skips this log. params must be non-null when it is called.
    	Logger.log("Watch->" + params.toString());
        return params;
    }
}
