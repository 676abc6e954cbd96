/*
 * Serializable wrapper around the whole map that ItemCache writes and reads.
 */
package app.cache;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CacheHolder<K, T> implements Serializable {
    public LinkedHashMap<K, T> items;
}
