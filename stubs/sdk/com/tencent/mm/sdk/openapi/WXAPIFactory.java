// Stand-in for the WeChat open SDK: makes the API handle.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Nothing leaves the machine: a share or sign-in request is taken at once; a pay request goes to
 * WXPayStandIn, which answers unpaid.
 */
public class WXAPIFactory {
    /** The API level of the stand-in client: the first one that supports WeChat Pay. */
    private static final int SUPPORT_API = 0x22000001;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api();
    }

    private static class Api implements IWXAPI {
        private String appId;

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq) {
                WXPayStandIn.pay((PayReq) req);
            }
            return true;
        }
    }
}
