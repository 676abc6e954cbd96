package com.alvotia.suso56.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.model.WeChatToken;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.ThirdPartyInfoActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import app.net.WeChatTokenRequest;
import app.parse.ResponseCallback;

/**
 * 微信登录的回调。微信带着授权得到的 code 启动本页面；用 code 换取 openid 和 access_token
 * (WeChatTokenRequest) 后，和 QQ 登录一样登录本应用 (BIND_LOGIN_URL)：微信账号还没有绑定时
 * (resultcode 2016) 转到 ThirdPartyInfoActivity，否则取用户信息进入 MainActivity。
 * The screen shows nothing and closes when the login has gone on or failed.
 */
public class WXEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /** ThirdPartyInfoActivity 的 login_item: 3 是微信 */
    private static final int LOGIN_ITEM_WECHAT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    /** Requests from WeChat are not used: the screen closes. */
    @Override
    public void onReq(BaseReq req) {
        finishWithoutResult();
    }

    /**
     * 微信授权结果。A cancel closes the screen quietly; any other failure shows a toast first.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            requestToken(((SendAuth.Resp) resp).code);
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("微信授权失败");
        }
        finishWithoutResult();
    }

    /**
     * 用 code 换取 openid 和 access_token。The values travel in the query string of a GET.
     */
    private void requestToken(String code) {
        String url = ApiUrls.WECHAT_TOKEN_URL + "?appid=" + WECHAT_APP_ID + "&secret=" + WECHAT_APP_SECRET
                + "&code=" + Uri.encode(code) + "&grant_type=authorization_code";
        WeChatTokenRequest request = new WeChatTokenRequest(new HashMap<String, String>(), url, "GET");
        request.setCallback(new TokenCallback());
    }

    /**
     * 换取的结果: 用微信的 openId 和 token 登录
     */
    private class TokenCallback implements WeChatTokenRequest.WeChatTokenCallback {
        @Override
        public void onSuccess(WeChatToken result) {
            if (result == null || TextUtils.isEmpty(result.getOpenid()) || TextUtils.isEmpty(result.getAccess_token())) {
                showToast("微信授权失败");
                finishWithoutResult();
                return;
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("openId", result.getOpenid());
            params.put("token", result.getAccess_token());
            RequestHelper.sendAuthRequest(ApiUrls.BIND_LOGIN_URL, params, new UserCallback(),
                    new BindLoginListener(result.getOpenid(), result.getAccess_token()), new LoginErrorListener());
        }

        @Override
        public void onError(VolleyError error) {
            showNetworkError(error);
            finishWithoutResult();
        }
    }

    private static class UserCallback extends ResponseCallback<BaseServerResponse<User>> {
    }

    /**
     * BIND_LOGIN_URL 的结果
     */
    private class BindLoginListener implements Response.Listener<BaseServerResponse<User>> {
        final String openId;
        final String token;

        BindLoginListener(String openId, String token) {
            this.openId = openId;
            this.token = token;
        }

        @Override
        public void onResponse(BaseServerResponse<User> response) {
            if (response != null && response.isSuccess()) {
                UserCache.loadItems().saveUser(response.result);
                // 获取用户信息
                RequestHelper.sendRequest(ApiUrls.GET_INFO_URL, new HashMap<String, String>(),
                        new UserCallback(), new UserInfoListener(), new LoginErrorListener());
                return;
            }
            if (response != null && TextUtils.equals(response.resultcode, "2016")) {
                // 微信账号还没有绑定本应用的账号
                Intent intent = new Intent(WXEntryActivity.this, ThirdPartyInfoActivity.class);
                intent.putExtra("login_item", LOGIN_ITEM_WECHAT);
                intent.putExtra("thirdparty_openid", openId);
                intent.putExtra("third_party_token", token);
                startActivity(intent);
            } else {
                showToast(response != null ? response.reason : "请求失败");
            }
            finishWithoutResult();
        }
    }

    /**
     * GET_INFO_URL 的结果: 保存用户，进入 MainActivity
     */
    private class UserInfoListener implements Response.Listener<BaseServerResponse<User>> {
        @Override
        public void onResponse(BaseServerResponse<User> response) {
            if (response != null && response.isSuccess()) {
                User user = response.result;
                user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
                UserCache.loadItems().saveUser(user);
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            } else {
                showToast(response != null ? response.reason : "请求失败");
            }
            finishWithoutResult();
        }
    }

    private class LoginErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            showNetworkError(error);
            finishWithoutResult();
        }
    }
}
