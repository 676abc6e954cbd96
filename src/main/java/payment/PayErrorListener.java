/*
 * Volley error callback for the trade-number request; it shows the VolleyError through
 * AppBaseActivity.showNetworkError.
 */
package payment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 请求交易流水号的错误监听器
 */
class PayErrorListener implements Response.ErrorListener {
    final UnionPayManager manager;

    PayErrorListener(UnionPayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
