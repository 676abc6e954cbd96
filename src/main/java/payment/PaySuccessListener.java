/*
 * Handles the server reply to the trade-number request: a null or unsuccessful reply shows a
 * toast, and a successful one starts the UnionPay payment control with the returned trade number
 * and the fixed PAY_MODE.
 */
package payment;

import android.content.Context;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UnionPayResponse;
import com.unionpay.UPPayAssistEx;

class PaySuccessListener implements Response.Listener<BaseServerResponse<UnionPayResponse>> {
    final UnionPayManager manager;
    final Context context;

    PaySuccessListener(UnionPayManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResponse(BaseServerResponse<UnionPayResponse> response) {
        if (response == null || !response.isSuccess()) {
            // A null reply gets a fixed failure text; otherwise the server's reason is shown.
            AppBaseActivity.showToast(response == null ? "请求失败" : response.reason);
            return;
        }
        // A successful reply is taken to carry a non-null result.
        String tradeNum = response.result.getTn();
        String mode = UnionPayManager.PAY_MODE;
        UPPayAssistEx.startPay(context, null, null, tradeNum, mode);
    }
}
