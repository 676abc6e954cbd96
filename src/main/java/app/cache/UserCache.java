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

    public void saveUser(User user) {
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
}
