/*
 * Runs HttpUtil.getSync on its own thread and reports to the callback on that worker thread, not
 * the caller's. getSync catches its own failures and returns null, so a failed request usually
 * arrives as onSuccess(null). onError is reached only by exceptions that escape, including one
 * thrown by onSuccess itself.
 */
package app.net;

import java.util.HashMap;

final class HttpGetThread extends Thread {

    final HttpUtil.HttpCallback callback;
    final String url;
    final String token;
    final HashMap params;

    HttpGetThread(String url, HashMap params, String token, HttpUtil.HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String response = HttpUtil.getSync(url, params, token);
            if (callback != null) {
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
