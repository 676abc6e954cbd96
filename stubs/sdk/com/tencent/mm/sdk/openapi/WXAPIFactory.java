// Stand-in for the WeChat open SDK: makes the API handle.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Nothing leaves the machine: a share request is taken at once. The WeChat client's answers start
 * the app's screens as the client does: a sign-in request completes at once as the identity in the
 * setting suso56.signin.uid (default "1000001"), whose code ("wx-code-" + uid) goes to the app's
 * wxapi.WXEntryActivity; a pay request's answer goes to wxapi.WXPayEntryActivity, unpaid unless
 * WXPayStandIn says otherwise. handleIntent hands such an answer to the screen's handler.
 */
public class WXAPIFactory {
    /** The API level of the stand-in client: the first one that supports WeChat Pay. */
    private static final int SUPPORT_API = 0x22000001;
    private static final String EXTRA_COMMAND = "wxapi_command";
    private static final String EXTRA_ERR_CODE = "wxapi_err_code";
    private static final String EXTRA_CODE = "wxapi_code";
    private static final int COMMAND_SENDAUTH = 1;
    private static final int COMMAND_PAY = 5;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Both appId and checkSignature are ignored here; the WeChat SDK keeps the app id for its
        // requests and, when checkSignature is true, checks the WeChat client's signing
        // certificate.
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context) {
            this.context = context;
        }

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
            Intent answer = new Intent();
            if (req instanceof PayReq) {
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                answer.putExtra(EXTRA_COMMAND, COMMAND_PAY);
                answer.putExtra(EXTRA_ERR_CODE, WXPayStandIn.pay());
            } else if (req instanceof SendAuth.Req) {
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                answer.putExtra(EXTRA_COMMAND, COMMAND_SENDAUTH);
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_CODE, "wx-code-" + System.getProperty("suso56.signin.uid", "1000001"));
            } else {
                // A share request goes nowhere here, though true is returned; the WeChat SDK hands
                // it to the WeChat client.
                return true;
            }
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp;
            int command = intent.getIntExtra(EXTRA_COMMAND, 0);
            if (command == COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else if (command == COMMAND_PAY) {
                resp = new PayResp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
