/*
 * Singleton holding the logged-in User, read lazily from UserCache and kept in memory; both token
 * header values derive from it.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.UserCache;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.model.User;

/**
 * 当前会话：缓存的登录用户及其 Token。reset() 只丢掉内存里的会话，下次从 UserCache 重新读取；
 * resetUser() 同时清掉缓存的用户，即退出登录。
 */
public class SessionManager {
	private static SessionManager instance;
	private User user;

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	public SharedPreferences getPreferences(String name) {
		return CustomApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 未登录时返回 null
	 */
	public User getUser() {
		if (user == null) {
			// With no current user cached this stays null, so the cache is asked again on every
			// call.
			user = UserCache.loadItems().loadCurrent();
		}
		return user;
	}

	/**
	 * x-token 头：第一个Token，登录返回的 token
	 */
	public String getTokenHeaderValue() {
		User current = getUser();
		// Never returns null: no user or no token gives an empty string.
		return current == null || current.getToken() == null ? "" : current.getToken();
	}

	/**
	 * 第二个Token：设备注册等平台接口使用，同样是登录返回的 token
	 */
	public String getUserAgentHeader() {
		return getTokenHeaderValue();
	}

	public void reset() {
		user = null;
	}

	public void resetUser() {
		// Clearing the cache matters: reset alone would let the next getUser load the same user
		// back.
		UserCache.loadItems().clearAll();
		reset();
	}
}
