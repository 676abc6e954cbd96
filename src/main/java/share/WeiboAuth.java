/*
 * Runs Weibo single sign-on, then fetches the signed-in user's profile and reports the outcome to
 * a DataListener. login clears the stored token, builds the auth info and a new SsoHandler, and
 * starts authorization. The inner listener saves a valid token and requests user info, and
 * UserInfoRequestListener delivers that reply to callback. The activity must pass its results to
 * handleActivityResult for sign-on to finish. appKey and ssoHandler are static, so all instances
 * share them and results go to the handler from the latest login.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callback.DataListener;
import weibo.WeiboApiClient;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class WeiboAuth {
    private static String appKey;
    private static SsoHandler ssoHandler;
    private Context context;
    private String redirectUrl;
    private com.sina.weibo.sdk.auth.AuthInfo authInfo = null;
    private WeiboApiClient client;
    DataListener callback;
    /**
     * Bound to this instance, so user-info replies reach whichever callback the latest login
     * stored.
     */
    private RequestListener requestListener = new UserInfoRequestListener(this);

    public WeiboAuth(Context context) {
        this.context = context;
        appKey = "YOUR_WEIBO_APP_KEY";
        redirectUrl = "https://api.weibo.com/oauth2/default.html";
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public static SsoHandler getSsoHandler() {
        return ssoHandler;
    }

    public void login(DataListener callback) {
        this.callback = callback;
        TokenStore.clear(context);
        authInfo = new AuthInfo(context, appKey, redirectUrl,
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,invitation_write");
        // The cast requires the constructor's context to be an Activity; any other context throws
        // ClassCastException.
        ssoHandler = new SsoHandler((Activity) context, authInfo);
        ssoHandler.authorize(new WeiboAuthListener2());
    }

    private class WeiboAuthListener2 implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
            // A null or expired token ends the flow here, and callback receives no call at all.
            if (accessToken != null && accessToken.isSessionValid()) {
                TokenStore.save(context, accessToken);
                client = new WeiboApiClient(context, appKey, accessToken);
                // The uid string is parsed as a long, so a non-numeric uid throws
                // NumberFormatException.
                client.getUserInfo(Long.parseLong(accessToken.getUid()), requestListener);
            }
        }


        @Override
        public void onWeiboException(WeiboException e) {
            if (callback != null) {
                callback.onFailure();
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

    }

}
