/*
 * Runs HttpUtil.postSync on a new thread and calls the callback on that worker thread. postSync
 * catches its own failures and returns the text read so far, often "". onError is reached only by
 * exceptions that escape it, such as one thrown by onSuccess itself.
 */
package app.net;

import java.util.HashMap;

final class HttpPostThread extends Thread {

    final HttpUtil.HttpCallback callback;
    final String url;
    final String token;
    final HashMap params;

    HttpPostThread(String url, HashMap params, String token, HttpUtil.HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String response = HttpUtil.postSync(url, params, token);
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
