/*
 * Signs in with QQ through the Tencent SDK, then signs in to the app's server with the resulting
 * openid and access token. The call order is fixed: login creates the Tencent object and listener,
 * the hosting fragment must forward its activity result to onActivityResult, QqLoginListener's
 * onComplete calls bindLogin, a successful bind requests GET_INFO_URL, and that success saves the
 * user and opens MainActivity. Every failure shows a message and, when closeAfter is set, finishes
 * the activity. tencent and loginListener are the only shared state; the nested callbacks each
 * carry their own activity and parameters.
 */
package app.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.ThirdPartyInfoActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import app.parse.ResponseCallback;

/**
 * QQ 登录。QQ 授权得到 openid 和 access_token 后，用它们登录本应用 (BIND_LOGIN_URL)，再取用户信息
 * 进入 MainActivity；QQ 账号还没有绑定时 (resultcode 2016) 转到 ThirdPartyInfoActivity 去注册或绑定。
 * 和新浪微博登录 (WBShareActivity) 是同一个流程，微信登录 (WXEntryActivity) 也经 bindLogin 登录。
 * 全局一个实例；最后一次登录的 Tencent 对象留作退出登录用 (getTencent)。
 */
public class ThirdPartyLogin {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /** QQ 登录请求的 requestCode */
    private static final int REQUEST_QQ_LOGIN = 11101;
    /** ThirdPartyInfoActivity 的 login_item: 1 是 QQ */
    private static final int LOGIN_ITEM_QQ = 1;
    /** CustomApplication 的 flag: 1 表示用 QQ 登录，退出登录时要退出 QQ (SettingFragment) */
    private static final int FLAG_QQ_LOGIN = 1;

    private static ThirdPartyLogin instance;
    private Tencent tencent;
    /**
     * Replaced on every login; onActivityResult ignores all results until the first login has set
     * it.
     */
    private IUiListener loginListener;

    public static ThirdPartyLogin getInstance() {
        if (instance == null) {
            instance = new ThirdPartyLogin();
        }
        return instance;
    }

    /**
     * Null until the first QQ login.
     */
    public Tencent getTencent() {
        return tencent;
    }

    /**
     * 发起 QQ 登录。fragment 是登录界面，它把自己的 activity 结果交给 onActivityResult。
     */
    public void login(Activity activity, Fragment fragment) {
        // A fresh Tencent object per login replaces the previous one, so getTencent returns the
        // one from the latest attempt.
        tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        // The listener keeps the calling activity, which later starts the next screens.
        loginListener = new QqLoginListener(activity);
        tencent.login(fragment, "all", loginListener);
    }

    /**
     * Only the QQ login request code reaches the SDK; everything else is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_QQ_LOGIN && loginListener != null) {
            // The SDK routes the returned intent to the listener's onComplete, onError or
            // onCancel.
            Tencent.handleResultData(data, loginListener);
        }
    }

    /**
     * QQ 授权结果
     */
    private class QqLoginListener implements IUiListener {
        final Activity activity;

        QqLoginListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object response) {
            // optString yields "" for an absent key, which the emptiness check below then rejects.
            JSONObject json = (JSONObject) response;
            String openId = json.optString("openid");
            String token = json.optString("access_token");
            if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token)) {
                AppBaseActivity.showToast("QQ授权失败");
                return;
            }
            // The flag is set before the server login, so it is in place even if that login later
            // fails.
            CustomApplication.getInstance().setFlag(FLAG_QQ_LOGIN);
            // 用 QQ 的 openId 和 token 登录
            bindLogin(activity, LOGIN_ITEM_QQ, openId, token, false);
        }

        @Override
        public void onError(UiError error) {
            AppBaseActivity.showToast("QQ授权失败");
        }

        /**
         * Cancelling shows nothing and leaves the login screen as is.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * 用第三方账号的 openId 和 token 登录本应用 (BIND_LOGIN_URL)。loginItem 是 ThirdPartyInfoActivity
     * 的 login_item；closeAfter 为 true 时，登录有了结果就关闭 activity (它只是第三方的回调页面)。
     */
    public static void bindLogin(Activity activity, int loginItem, String openId, String token, boolean closeAfter) {
        // The third-party ids go to the server as the openId and token parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("openId", openId);
        params.put("token", token);
        // Both listeners receive closeAfter, so every outcome, success or failure, can close a
        // callback page.
        RequestHelper.sendAuthRequest(ApiUrls.BIND_LOGIN_URL, params, new QqUserCallback(),
                new QqBindLoginListener(activity, loginItem, openId, token, closeAfter),
                new QqLoginErrorListener(activity, closeAfter));
    }

    /**
     * Empty subclass that only lets ResponseCallback capture BaseServerResponse<User> as the parse
     * type; each request gets a new instance.
     */
    private static class QqUserCallback extends ResponseCallback<BaseServerResponse<User>> {
    }

    /**
     * BIND_LOGIN_URL 的结果
     */
    private static class QqBindLoginListener implements Response.Listener<BaseServerResponse<User>> {
        final Activity activity;
        final int loginItem;
        final String openId;
        final String token;
        final boolean closeAfter;

        QqBindLoginListener(Activity activity, int loginItem, String openId, String token, boolean closeAfter) {
            this.activity = activity;
            this.loginItem = loginItem;
            this.openId = openId;
            this.token = token;
            this.closeAfter = closeAfter;
        }

        @Override
        public void onResponse(BaseServerResponse<User> response) {
            if (response != null && response.isSuccess()) {
                // Caches the bind-login user before GET_INFO_URL is requested; the info response
                // later saves the user again.
                UserCache.loadItems().saveUser(response.result);
                // 获取用户信息
                RequestHelper.sendRequest(ApiUrls.GET_INFO_URL, new HashMap<String, String>(),
                        new QqUserCallback(), new QqUserInfoListener(activity, closeAfter),
                        new QqLoginErrorListener(activity, closeAfter));
                // Success returns here without closing; the info listener decides when the
                // activity finishes.
                return;
            }
            // resultcode is compared as a string; for an unbound account the login item, openid
            // and token are forwarded so ThirdPartyInfoActivity can register or bind.
            if (response != null && TextUtils.equals(response.resultcode, "2016")) {
                // 第三方账号还没有绑定本应用的账号
                Intent intent = new Intent(activity, ThirdPartyInfoActivity.class);
                intent.putExtra("login_item", loginItem);
                intent.putExtra("thirdparty_openid", openId);
                intent.putExtra("third_party_token", token);
                activity.startActivity(intent);
            } else {
                AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            }
            // Reached for the unbound case and for every other failure; with closeAfter false the
            // current screen stays under ThirdPartyInfoActivity.
            closeIf(activity, closeAfter);
        }
    }

    /**
     * GET_INFO_URL 的结果: 保存用户，进入 MainActivity
     */
    private static class QqUserInfoListener implements Response.Listener<BaseServerResponse<User>> {
        final Activity activity;
        final boolean closeAfter;

        QqUserInfoListener(Activity activity, boolean closeAfter) {
            this.activity = activity;
            this.closeAfter = closeAfter;
        }

        @Override
        public void onResponse(BaseServerResponse<User> response) {
            if (response != null && response.isSuccess()) {
                User user = response.result;
                user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
                UserCache.loadItems().saveUser(user);
                // On success the activity finishes regardless of closeAfter, after MainActivity
                // has been started.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
                closeIf(activity, closeAfter);
            }
        }
    }

    private static class QqLoginErrorListener implements Response.ErrorListener {
        final Activity activity;
        final boolean closeAfter;

        QqLoginErrorListener(Activity activity, boolean closeAfter) {
            this.activity = activity;
            this.closeAfter = closeAfter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Network failures from either request land here.
            AppBaseActivity.showNetworkError(error);
            closeIf(activity, closeAfter);
        }
    }

    /**
     * Finishing is opt-in, so the QQ path, which passes false, keeps its login screen after a
     * failure.
     */
    private static void closeIf(Activity activity, boolean close) {
        if (close) {
            activity.finish();
        }
    }
}
