// Stand-in for the Sina Weibo SDK: single sign-on through the Weibo client.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Nothing leaves the machine: authorize completes as the identity in the settings
 * suso56.signin.uid and suso56.signin.token (defaults "1000001" and "weibo-token-" + uid), valid
 * for 30 days.
 */
public class SsoHandler {
    private static final long EXPIRES_IN_SECONDS = 30L * 24 * 60 * 60;

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /** The listener gets onComplete on the main looper. */
    public void authorize(final WeiboAuthListener listener) {
        // The app key, redirect URL and scope in authInfo are never read here, unlike the Weibo
        // SDK, which sends them in its authorisation request.
        String uid = System.getProperty("suso56.signin.uid", "1000001");
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", System.getProperty("suso56.signin.token", "weibo-token-" + uid));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** authorize answers by itself, so no activity result is waited for. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
