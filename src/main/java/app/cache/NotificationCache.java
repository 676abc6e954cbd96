/*
 * Notification cache kept in the "notification_cache_info" preferences, reached through a shared
 * instance created on first use. Its save hook does nothing, so a save ends once the map is
 * written.
 */
package app.cache;

import com.alvotia.suso56.model.Notification;

public class NotificationCache extends ItemCache<String, Notification> {
    private static NotificationCache instance;
    private static final Object lock = new Object();

    public NotificationCache() {
        super();
    }

    @Override
    protected String getItemKey() {
        // loadCurrent finds only a notification stored under this key.
        return "notification";
    }

    @Override
    protected String getPrefName() {
        return "notification_cache_info";
    }

    @Override
    public void onSaved(Notification entry) {
        saveNotification(entry);
    }

    public void saveNotification(Notification notification) {
    }

    @Override
    public Notification get(String key) {
        return super.get(key);
    }

    /**
     * The first call builds the instance, which loads the stored entries in its constructor.
     */
    public static NotificationCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new NotificationCache();
            }
        }
        return instance;
    }

    /**
     * Static, and named like ItemCache's private loader, but it only returns the shared instance.
     */
    public static NotificationCache loadItems() {
        return getInstance();
    }
}
