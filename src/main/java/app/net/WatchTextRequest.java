/*
 * Same flow as WatchJsonRequest, but for plain text. The constructor builds a
 * WatchTextStringRequest, gives it a 20-second timeout with one retry and queues it at once.
 * WatchTextListener then passes the reply string to callback unparsed.
 */
package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.common.VolleyQueue;

import java.util.HashMap;

public class WatchTextRequest {

    /**
     * Used only at delivery time, so setCallback must be called before the reply or error arrives.
     */
    WatchTextCallback callback;

    private static final String LOG_PREFIX = "Watch->";

    public WatchTextRequest(HashMap<String, String> params, String url,
                      String method) {

        int type = method.equals("POST") ? Request.Method.POST : Request.Method.GET;

        StringRequest strReq = new WatchTextStringRequest(this, type,
                url, new WatchTextListener(this), new WatchTextErrorListener(this), params);
        
        strReq.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
        // Adding request to request queue
        VolleyQueue.getInstance().add(strReq);
    }

    public void setCallback(WatchTextCallback callback) {
        this.callback = callback;
    }

    public interface WatchTextCallback {
        public void onSuccess(String response);

        public void onError(VolleyError error);
    }
}
