/*
 * Lazily creates one Volley RequestQueue on the application context and exposes only adding
 * requests and cancelling them by tag.
 */
package app.common;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.alvotia.application.CustomApplication;

/**
 * Volley请求队列
 */
public class VolleyQueue {
    private static VolleyQueue volleyQueue;
    private RequestQueue queue;

    public static VolleyQueue getInstance() {
        if (volleyQueue == null) volleyQueue = new VolleyQueue();
        return volleyQueue;
    }

    private VolleyQueue() {
        // CustomApplication.getInstance() must already be set when getInstance() is first called.
        queue = Volley.newRequestQueue(CustomApplication.getInstance());
    }

    public void add(Request<?> request) {
        queue.add(request);
    }

    /**
     * Volley matches tags by identity, so the same tag object used when the requests were tagged
     * must be passed here.
     */
    public void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }
}
