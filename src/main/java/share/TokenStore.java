/*
 * Saves the three parts of a Sina Weibo OAuth token (uid, token, expiry time) in one private
 * SharedPreferences file, and reads them back or clears them. save and clear both use commit,
 * which writes synchronously, so a readAccessToken right after either call sees the result. Every
 * method opens the same file by name, and no other state is kept.
 */
package share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 把新浪微博的 access token 存在 SharedPreferences 里 (uid、token 和到期时间)
 */
public class TokenStore {
    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    /**
     * A null token saves nothing.
     */
    public static void save(Context context, Oauth2AccessToken token) {
        if (token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(KEY_UID, token.getUid());
        editor.putString(KEY_ACCESS_TOKEN, token.getToken());
        editor.putLong(KEY_EXPIRES_TIME, token.getExpiresTime());
        // commit blocks until the write is done and returns whether it succeeded; the result is
        // not checked here.
        editor.commit();
    }

    /**
     * Never null: with nothing saved the token is empty (uid "", token "", not valid).
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        token.setUid(pref.getString(KEY_UID, ""));
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        // With nothing saved, the expiry time is 0.
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_TIME, 0));
        return token;
    }

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE).edit();
        // Removes every key in this preferences file only.
        editor.clear();
        editor.commit();
    }
}
