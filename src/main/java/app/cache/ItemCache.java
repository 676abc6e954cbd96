/*
 * Keeps a map of entries in memory for each subclass and copies the whole map into one
 * SharedPreferences string after every change. The map is Java-serialized inside a CacheHolder.
 * Its bytes are mapped one to one onto characters with ISO-8859-1, and the result is URL-encoded
 * so it fits in a preference string; loading reverses these steps. The constructor loads the
 * stored map only when the stored version matches getVersion. Subclasses supply the preferences
 * name, the key that loadCurrent looks up, and an onSaved hook that save calls after writing.
 */
package app.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.session.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ItemCache<K, T extends CacheEntry<K>> {
    protected static final String TAG = ItemCache.class.getSimpleName();
    /**
     * Static, so this one lock orders writes across every cache subclass, not just within one
     * instance.
     */
    protected static final Object LOCK = new Object();
    protected static final String CACHE_KEY = "item-caches";
    protected static final String VERSION_KEY = "item-caches-version";
    private static ItemCache instance;
    protected LinkedHashMap<K, T> items;

    public ItemCache() {
        // Calls the abstract getPrefName before the subclass constructor body has run, so
        // subclasses must not rely on their own fields there.
        items = loadItems();
        // Null means there is no preferences name, the version did not match, the stored text was
        // empty, or the read failed; in each case the cache starts empty.
        if (items == null) {
            items = new LinkedHashMap<K, T>();
        }
    }

    /**
     * Stored next to the data; when a subclass returns a different number, the map stored earlier
     * is ignored on load.
     */
    protected int getVersion() {
        return 0;
    }

    public void putAll(Map<K, T> entries) {
        synchronized (LOCK) {
            items.putAll(entries);
            // Passes null as the entry, so onSaved receives null after a bulk write.
            save(null);
        }
    }

    public void put(T entry) {
        synchronized (LOCK) {
            items.put(entry.getKey(), entry);
            save(entry);
        }
    }

    public void remove(T entry) {
        synchronized (LOCK) {
            // Saves only when the key was present, so removing an absent entry writes nothing and
            // skips onSaved.
            if (items.remove(entry.getKey()) != null) {
                save(entry);
            }
        }
    }

    /**
     * Reads the in-memory map without taking LOCK.
     */
    public T get(K key) {
        return items.get(key);
    }

    public void clear() {
        clearAll();
    }

    public void clearAll() {
        synchronized (LOCK) {
            // Resets the session before dropping the entries, then rewrites the stored map as
            // empty.
            SessionManager.getInstance().reset();
            items.clear();
            save(null);
        }
    }

    /**
     * Rewrites the whole map whichever entry changed; entry is only passed on to onSaved.
     */
    public void save(T entry) {
        try {
            // With no preferences name the method returns here, before onSaved runs.
            if (TextUtils.isEmpty(getValidPrefName()))
                return;
            CacheHolder<K, T> holder = new CacheHolder<K, T>();
            holder.items = items;
            String jsonString = serialize(holder);
            SharedPreferences.Editor editor = SessionManager.getInstance().getPreferences(getValidPrefName()).edit();
            editor.putString(CACHE_KEY, jsonString);
            editor.putInt(VERSION_KEY, getVersion());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a failed write, because the exception is only printed.
        onSaved(entry);
    }

    /**
     * 序列化
     */
    private String serialize(Object object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // 将流序列化成String
        String serStr = baos.toString("ISO-8859-1");
        // URL encoding turns control and non-ASCII chars into percent escapes before storage.
        serStr = URLEncoder.encode(serStr, "UTF-8");

        oos.close();
        baos.close();

        return serStr;
    }

    /**
     * 反序列化
     */
    private CacheHolder<K, T> deserialize(String str) {
        // Stays null if any step throws, so callers see null when the stored text is corrupt.
        CacheHolder<K, T> object = null;
        try {
            SharedPreferences preferences = SessionManager.getInstance().getPreferences(getValidPrefName());
            if (preferences == null)
                return null;

            // 将字符串转成输入流并反序列化
            String redStr = URLDecoder.decode(str, "UTF-8");
            // Undoes serialize: percent-decoding comes first, then each char turns back into one
            // byte.
            ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = (CacheHolder) ois.readObject();

            ois.close();
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 加载最新item
     */
    public T loadCurrent() {

        // Reads the stored copy instead of the in-memory map and deserializes it on every call, so
        // each call returns a new object; VERSION_KEY is not checked here.
        CacheHolder<K, T> holder = new CacheHolder<K, T>();
        try {
            //加载数据
            SharedPreferences preferences = SessionManager.getInstance().getPreferences(getValidPrefName());
            if (preferences == null) return null;
            // Returns null when nothing was ever saved under this preferences name.
            if (!preferences.contains(CACHE_KEY)) return null;

            String jsonString = preferences.getString(CACHE_KEY, null);
            String redStr = URLDecoder.decode(jsonString, "UTF-8");

            ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bais);

            holder = (CacheHolder) ois.readObject();

            ois.close();
            bais.close();

            if (holder != null) {
                // Looks up the subclass's fixed key, so only an entry stored under exactly that
                // key is found.
                return holder.items.get(getItemKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载item
     */
    private LinkedHashMap<K, T> loadItems() {
        LinkedHashMap<K, T> map = null;
        try {
            if (!TextUtils.isEmpty(getValidPrefName())) {
                SharedPreferences preferences = SessionManager.getInstance().getPreferences(getValidPrefName());
                String jsonString = preferences.getString(CACHE_KEY, null);
                // A missing version reads as 0, which equals the default getVersion, so data saved
                // without a version still loads.
                if (preferences.getInt(VERSION_KEY, 0) == getVersion() && !TextUtils.isEmpty(jsonString)) {
                    //加载数据
                    CacheHolder<K, T> holder = new CacheHolder<K, T>();
                    holder = deserialize(jsonString);

                    if (holder != null) {
                        map = holder.items;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private HashMap<K, T> loadItemsMap() {
        LinkedHashMap<K, T> map = null;
        try {
            if (!TextUtils.isEmpty(getValidPrefName())) {
                SharedPreferences preferences = SessionManager.getInstance().getPreferences(getValidPrefName());
                String jsonString = preferences.getString(CACHE_KEY, null);
                if (preferences.getInt(VERSION_KEY, 0) == getVersion() && !TextUtils.isEmpty(jsonString)) {
                    //加载数据
                    CacheHolder<K, T> holder = new CacheHolder<K, T>();
                    holder = deserialize(jsonString);

                    if (holder != null) {
                        map = holder.items;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private String getValidPrefName() {
        // Turns an empty name into null so that callers treat both cases alike.
        return TextUtils.isEmpty(getPrefName()) ? null : getPrefName();
    }

    public LinkedHashMap<K, T> getItems() {
        // Returns the live map itself; changes made through it are not stored until the next put,
        // remove or putAll.
        return items;
    }

    protected abstract String getPrefName();

    public abstract void onSaved(T entry);

    protected abstract String getItemKey();
}
