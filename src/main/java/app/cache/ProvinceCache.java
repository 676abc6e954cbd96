/*
 * Province cache kept in the "province_cache_info" preferences, reached through a shared instance
 * created on first use. Bulk saves go through putAll, and the per-entry hook does nothing.
 */
package app.cache;

import com.alvotia.suso56.model.Province;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProvinceCache extends ItemCache<String, Province> {
    
    private static ProvinceCache instance;
    private static final Object lock = new Object();

    public ProvinceCache() {
        super();
    }

    @Override
    protected String getItemKey() {
        return "province";
    }

    @Override
    protected String getPrefName() {
        return "province_cache_info";
    }

    @Override
    public void onSaved(Province entry) {
        saveProvince(entry);
    }

    public void saveProvince(Province province) {
    }

    /**
     * putAll stores the whole map and then calls onSaved(null), which lands in the empty
     * single-province overload.
     */
    public void saveProvince(Map<String, Province> provinces) {
        putAll(provinces);
    }

    public LinkedHashMap<String, Province> getCachedData() {
        // Returns the live map, not a copy.
        return getItems();
    }

    public static ProvinceCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new ProvinceCache();
            }
        }
        return instance;
    }

    public static ProvinceCache loadItems() {
        return getInstance();
    }
}
