/*
 * Lets a cached value report the key it is stored under.
 */
package app.cache;

public interface CacheEntry<K> {

    K getKey();

}
