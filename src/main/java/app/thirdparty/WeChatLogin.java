/*
 * Starts WeChat authorization: each login recreates and registers the API handle, then sends a
 * SendAuth request limited to the user-info scope. No response handling lives in this class.
 */
package app.thirdparty;

import android.app.Activity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录: 向微信发送授权请求 (snsapi_userinfo)。One shared instance; the WeChat API handle is
 * recreated on every login.
 */
public class WeChatLogin {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static WeChatLogin instance;
    /**
     * Replaced on every login call.
     */
    private IWXAPI api;

    public static WeChatLogin getInstance() {
        if (instance == null) {
            instance = new WeChatLogin();
        }
        return instance;
    }

    public void login(Activity activity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例，并注册到微信
        api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        // 授权登录请求，只取用户信息
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
