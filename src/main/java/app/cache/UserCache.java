package app.cache;

import com.alvotia.suso56.model.User;

/**
 * Persisted in user_cache_info; loadCurrent returns the entry keyed "user".
 */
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
     * 保存当前用户。put 之后 onSaved 会再次回到这里，此时缓存里已是同一个对象，不再保存。
     */
    public void saveUser(User user) {
        if (user != null && items.get(user.getKey()) != user) {
            put(user);
        }
    }

    /**
     * 以下几种写法都返回当前用户，未登录时为 null
     */
    public User getValue() {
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
        return super.get(key);
    }

    /**
     * The constructor loads saved items from preferences.
     */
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
