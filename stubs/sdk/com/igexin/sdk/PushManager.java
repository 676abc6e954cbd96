// Stand-in for the Getui push SDK.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * No push server is reached; the client id is made on the device once and kept in the app's
 * SharedPreferences, so it stays the same for the install.
 */
public class PushManager {
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Empty here; the Getui SDK starts its push service with the given service class.
     */
    public void initialize(Context context, Class<?> serviceClass) {
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).commit();
        }
        return clientId;
    }

    /** The receipt of a delivered message; there is no push server to take it. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }
}
