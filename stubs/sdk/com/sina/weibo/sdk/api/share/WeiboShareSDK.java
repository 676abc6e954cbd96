// Stand-in for the Sina Weibo SDK: makes the share API.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Nothing leaves the machine: a share request is answered as done (errCode 0) the way the Weibo
 * client answers, by starting the calling activity again (single top, so the answer arrives in
 * onNewIntent) with the answer in its extras, which handleWeiboResponse reads back.
 */
public class WeiboShareSDK {
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    private static final String EXTRA_TRANSACTION = "_weibo_transaction";
    /** The share API level the stand-in client supports (multi-message shares). */
    private static final int SUPPORT_API = 10351;

    /**
     * The app key is ignored here.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi();
    }

    private static class ShareApi implements IWeiboShareAPI {
        @Override
        public boolean isWeiboAppInstalled() {
            // Always true here; the Weibo SDK checks that the Weibo client is installed.
            return true;
        }

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            // Always true here, whatever Weibo client, if any, is on the device.
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            Intent answer = new Intent(activity, activity.getClass());
            answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            answer.putExtra(EXTRA_ERR_CODE, 0);
            answer.putExtra(EXTRA_ERR_MSG, "");
            answer.putExtra(EXTRA_TRANSACTION, request.transaction);
            activity.startActivity(answer);
            return true;
        }

        /** False (and no call) when the intent carries no answer. */
        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
