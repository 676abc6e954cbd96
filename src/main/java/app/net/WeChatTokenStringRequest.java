/*
 * StringRequest whose form parameters are the map given by WeChatTokenRequest, with no logging.
 */
package app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WeChatTokenStringRequest extends StringRequest {
    final WeChatTokenRequest watchRequest;

    final HashMap params;

    WeChatTokenStringRequest(WeChatTokenRequest ownerRequest, int type, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap params) {
        super(type, url, listener, errorListener);
        this.watchRequest = ownerRequest;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Null is allowed here: Volley sends no body when getParams returns null or an empty map,
        // and it calls this only when building a body, as for POST.
        return params;
    }
}
