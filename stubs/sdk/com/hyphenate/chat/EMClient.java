// Stand-in for the Hyphenate (Easemob) chat SDK: the client.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

/**
 * No chat server is reached: login, logout and account creation succeed at once, and the
 * logged-in user is remembered.
 */
public class EMClient {
    private static EMClient instance;

    private Context context;
    private EMOptions options;
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /** Succeeds for any user name; the callback is called on the caller's thread. */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    /**
     * The unbindDeviceToken argument is ignored, since no push token is ever bound here, unlike
     * the SDK.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Unlike the SDK, no account is registered: any non-empty name passes, taken or not, and the
     * password is not looked at.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.length() == 0) {
            throw new HyphenateException(101, "invalid user name");
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
