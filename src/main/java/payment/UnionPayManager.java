/*
 * Starts a UnionPay payment: pay sends a request with an empty parameter map through
 * RequestHelper. PaySuccessListener then launches the payment control once the server returns a
 * trade number, and PayErrorListener reports network errors.
 */
package payment;

import android.content.Context;

import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 银联支付管理器
 */
public class UnionPayManager {
    /**
     * Created lazily on first getInstance() and kept for the life of the process.
     */
    private static UnionPayManager instance;
    private Context context;

    /**
     * 银联支付控件的启动模式
     */
    public static final String PAY_MODE = "00";

    public static UnionPayManager getInstance() {
        if (instance == null) instance = new UnionPayManager();
        return instance;
    }

    public void pay(Context context) {
        requestTradeNumber(context);
    }

    /**
     * 向服务器请求交易流水号
     */
    private void requestTradeNumber(Context context) {
        // The request carries no parameters; the context goes only to PaySuccessListener, which
        // needs it to launch the payment control.
        HashMap requestMap = new HashMap<>();
        OrderRequest request = new OrderRequest(this);
        RequestHelper.sendRequest(ApiUrls.CITY_LIST_URL, requestMap, request, new PaySuccessListener(this, context), new PayErrorListener(this));
    }
}
