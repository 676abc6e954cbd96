// Stand-in for the Tencent QQ open SDK: the API handle.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing leaves the machine: login completes as the identity in the settings suso56.signin.uid /
 * suso56.signin.token (defaults "1000001" and "qq-token-" + uid) and a share completes; listeners
 * are answered on the main looper.
 */
public class Tencent {
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 60 * 60;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Fragment fragment, String scope, final IUiListener listener) {
        // The scope and fragment are ignored and no QQ client or login page opens, unlike the QQ
        // SDK.
        String uid = System.getProperty("suso56.signin.uid", "1000001");
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", uid);
            response.put("access_token", System.getProperty("suso56.signin.token", "qq-token-" + uid));
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
    }

    /** Answers come straight to the listener, so no activity result carries one. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Empty here; the QQ SDK clears the session it keeps.
     */
    public void logout(Context context) {
    }

    private static void answer(final IUiListener listener, final Object response) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
