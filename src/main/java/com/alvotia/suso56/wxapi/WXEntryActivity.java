/*
 * Receives WeChat's reply to a login request. It hands the launching intent to the WeChat API,
 * which calls onReq or onResp. A successful authorization response has its code exchanged for
 * openid and access_token through WeChatTokenRequest. Valid values go to ThirdPartyLogin.bindLogin
 * as login item 3. Every failure shows a message where needed and closes the page.
 */
package com.alvotia.suso56.wxapi;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.WeChatToken;
import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.common.ApiUrls;
import app.net.WeChatTokenRequest;
import app.thirdparty.ThirdPartyLogin;

/**
 * 微信登录的回调。微信带着授权得到的 code 启动本页面；用 code 换取 openid 和 access_token
 * (WeChatTokenRequest) 后，和 QQ 登录一样登录本应用 (ThirdPartyLogin.bindLogin)。本页面没有内容，
 * 登录有了结果就关闭。
 */
public class WXEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {
    /**
     * The app id is used both to create the API object and in the token URL, so the two must
     * match.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /** ThirdPartyInfoActivity 的 login_item: 3 是微信 */
    private static final int LOGIN_ITEM_WECHAT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument turns off the signature check when the API object is created.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // Dispatches the intent to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    /** 不处理微信发来的请求，直接关闭 */
    @Override
    public void onReq(BaseReq req) {
        finishWithoutResult();
    }

    /** 微信授权结果。用户取消时直接关闭，其他失败先提示 */
    @Override
    public void onResp(BaseResp resp) {
        // Only an OK authorization response continues. An OK response of another type falls
        // through and closes the page without a message.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            requestToken(((SendAuth.Resp) resp).code);
            // Returns without closing, so the page stays open until the token callback answers.
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("微信授权失败");
        }
        finishWithoutResult();
    }

    /** 用 code 换取 openid 和 access_token (GET，参数在地址里) */
    private void requestToken(String code) {
        // Only the code is URL-encoded; the other parameters are appended as they are.
        String url = ApiUrls.WECHAT_TOKEN_URL + "?appid=" + WECHAT_APP_ID + "&secret=" + WECHAT_APP_SECRET
                + "&code=" + Uri.encode(code) + "&grant_type=authorization_code";
        // The parameter map is empty because everything travels in the URL of the GET.
        WeChatTokenRequest request = new WeChatTokenRequest(new HashMap<String, String>(), url, "GET");
        request.setCallback(new TokenCallback());
    }

    /**
     * 换取的结果: 用微信的 openId 和 token 登录
     */
    private class TokenCallback implements WeChatTokenRequest.WeChatTokenCallback {
        @Override
        public void onSuccess(WeChatToken result) {
            // Both openid and access_token must be non-empty; a null result or a missing value is
            // treated as a failed authorization.
            if (result == null || TextUtils.isEmpty(result.getOpenid()) || TextUtils.isEmpty(result.getAccess_token())) {
                showToast("微信授权失败");
                finishWithoutResult();
                return;
            }
            // This branch does not close the page itself.
            ThirdPartyLogin.bindLogin(WXEntryActivity.this, LOGIN_ITEM_WECHAT, result.getOpenid(),
                    result.getAccess_token(), true);
        }

        @Override
        public void onError(VolleyError error) {
            showNetworkError(error);
            // A network failure shows the error and then closes the page.
            finishWithoutResult();
        }
    }
}
