/*
 * Sends a WeChat payment request built from a WxPayResponse. getInstance lazily creates one shared
 * helper. Each pay call creates and registers a fresh IWXAPI and checks the installed app's
 * supported API level. It then either shows a toast and stops, or copies the response's fields
 * into a PayReq and sends it.
 */
package app.pay;

import android.content.Context;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.WxPayResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayHelper {

    private static WxPayHelper instance;

    public static WxPayHelper getInstance() {
        if (instance == null) {
            instance = new WxPayHelper();
        }
        return instance;
    }

    private IWXAPI api;

    public void pay(Context context, WxPayResponse response) {
        // The same app id string is used for creation and for registration. api is kept in a field
        // because isWxSupported reads it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!isWxSupported()) {
            AppBaseActivity.showToast("当前微信版本不支持微信支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = response.getAppid();
        req.partnerId = response.getPartnerid();
        req.prepayId = response.getPrepayid();
        req.nonceStr = response.getNoncestr();
        // PayReq holds the timestamp as text, so it is converted with String.valueOf.
        req.timeStamp = String.valueOf(response.getTimestamp());
        req.packageValue = response.getPackage_str();
        req.sign = response.getSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    // 微信支付所需的最低 SDK 版本
    private boolean isWxSupported() {
        return api.getWXAppSupportAPI() >= 570425345;
    }

}
