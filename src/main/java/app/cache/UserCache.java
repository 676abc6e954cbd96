/*
 * Current-user cache kept in the "user_cache_info" preferences. saveUser writes the user through
 * put, and the saving flag stops the cycle of put, save, onSaved and saveUser from repeating.
 * Every no-argument getter deserializes the entry stored under "user" again, while get(key) reads
 * memory.
 */
package app.cache;

import com.alvotia.suso56.model.User;

import app.session.SessionManager;

public class UserCache extends ItemCache<String, User> {
    private static UserCache instance;
    private static final Object lock = new Object();

    public UserCache() {
        super();
    }

    @Override
    protected String getItemKey() {
        return "user";
    }

    @Override
    protected String getPrefName() {
        return "user_cache_info";
    }

    @Override
    public void onSaved(User entry) {
        saveUser(entry);
    }

    /**
     * True only while put runs inside saveUser; this is what turns the nested saveUser call into a
     * no-op.
     */
    private boolean saving;

    /**
     * 保存当前用户，改过的同一个对象也要重新写入。put 之后 onSaved 会再次回到这里，这时不再保存。
     * 会话 (SessionManager) 之后从缓存重新读取用户，请求带上新的 token。
     */
    public void saveUser(User user) {
        if (user != null && !saving) {
            saving = true;
            try {
                put(user);
            } finally {
                // Cleared in finally so that an exception from put does not block later saves.
                saving = false;
            }
            // Runs once for each outer call, after the nested call has returned early.
            SessionManager.getInstance().reset();
        }
    }

    /**
     * 这些方法都返回当前用户，未登录时为 null
     */
    public User getValue() {
        // Each getter deserializes again, so two calls return distinct objects; the result is null
        // when nothing is stored under "user" or the read fails.
        return loadCurrent();
    }

    public User getUser() {
        return loadCurrent();
    }

    public User getItem() {
        return loadCurrent();
    }

    public User getData() {
        return loadCurrent();
    }

    public User get() {
        return loadCurrent();
    }

    public User getCurrentUser() {
        return loadCurrent();
    }

    public User getCurrentItem() {
        return loadCurrent();
    }

    public User getCachedUser() {
        return loadCurrent();
    }

    public User getCurrent() {
        return loadCurrent();
    }

    @Override
    public User get(String key) {
        // Unlike the getters above, this reads the in-memory map by key.
        return super.get(key);
    }

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new UserCache();
            }
        }
        return instance;
    }

    public static UserCache loadItems() {
        return getInstance();
    }
}
