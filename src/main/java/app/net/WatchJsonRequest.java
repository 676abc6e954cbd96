/*
 * The constructor builds a string request from the given params, URL and method, sets a 20-second
 * timeout with one retry, and adds it to VolleyQueue. The call therefore starts as soon as the
 * object exists. Replies and errors reach callback through WatchJsonListener and
 * WatchJsonErrorListener.
 */
package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.common.VolleyQueue;

import java.util.HashMap;

import org.json.JSONObject;

public class WatchJsonRequest {

    /**
     * Read only when a reply or error is delivered, so setCallback must run before then.
     */
    WatchJsonCallback callback;

    private static final String KEY_MAP = "map";
    private static final String LOG_PREFIX = "Watch->";

    public WatchJsonRequest(HashMap<String, String> params, String url,
                      String method) {
        // Matching is exact: "POST" posts, while "post" or any other text sends a GET.
        int type = method.equals("POST") ? Request.Method.POST : Request.Method.GET;

        StringRequest strReq = new WatchJsonStringRequest(this, type,
                url, new WatchJsonListener(this), new WatchJsonErrorListener(this), params);
        
        strReq.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
        // Adding request to request queue
        VolleyQueue.getInstance().add(strReq);
    }

    public void setCallback(WatchJsonCallback callback) {
        this.callback = callback;
    }

    public interface WatchJsonCallback {
        public void onSuccess(JSONObject response);

        public void onError(VolleyError error);
    }
}
