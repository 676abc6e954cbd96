// Stand-in for the Weibo open API's users/show call (a helper from the Weibo SDK demo).
package weibo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing leaves the machine: the user is built from the uid and the setting
 * suso56.signin.nickname (default "微博用户" + uid), and answered on the main looper.
 */
public class WeiboApiClient {
    private final Context context;
    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public WeiboApiClient(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /** Without a valid token the listener gets a WeiboException instead of the user. */
    public void getUserInfo(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || !accessToken.isSessionValid()) {
                    listener.onWeiboException(new WeiboException("access token is invalid"));
                    return;
                }
                String nickname = System.getProperty("suso56.signin.nickname", "微博用户" + uid);
                try {
                    // Only these six fields are filled, and the picture URLs are empty. A real
                    // users/show answer carries many more, such as location and follower counts.
                    JSONObject user = new JSONObject();
                    user.put("id", uid);
                    user.put("idstr", String.valueOf(uid));
                    user.put("screen_name", nickname);
                    user.put("name", nickname);
                    user.put("profile_image_url", "");
                    user.put("avatar_large", "");
                    listener.onComplete(user.toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
