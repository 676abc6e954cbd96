/*
 * Fetches a WeChatToken. The constructor builds a WeChatTokenStringRequest with the given params,
 * sets a 20-second timeout with one retry and queues it right away. WeChatTokenListener then
 * parses the reply for callback.
 */
package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvotia.suso56.model.WeChatToken;
import app.common.VolleyQueue;

import java.util.HashMap;

public class WeChatTokenRequest {

    /**
     * Read only when a reply or error is delivered, so set it with setCallback right after
     * construction.
     */
    WeChatTokenCallback callback;
    private static WeChatTokenRequest instance;

    public WeChatTokenRequest(HashMap<String, String> params, String url,
                        String method) {

        // Only the exact text "POST" posts; anything else sends a GET.
        int type = method.equals("POST") ? Request.Method.POST : Request.Method.GET;

        StringRequest strReq = new WeChatTokenStringRequest(this, type,
                url, new WeChatTokenListener(this), new WeChatTokenErrorListener(this), params);
        
        strReq.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
        // Adding request to request queue
        VolleyQueue.getInstance().add(strReq);
    }

    public void setCallback(WeChatTokenCallback callback) {
        this.callback = callback;
    }

    public interface WeChatTokenCallback {
        void onSuccess(WeChatToken result);

        void onError(VolleyError error);
    }
}
