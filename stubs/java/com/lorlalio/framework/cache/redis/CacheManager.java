// Stand-in for the maker's platform: its Redis cache, kept in memory here.
package com.lorlalio.framework.cache.redis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class CacheManager {

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /**
     * The value stored under key, or null where there is none or it has expired.
     */
    public Object get(String key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.expiresAt <= System.currentTimeMillis()) {
            entries.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    /**
     * Stores value under key for the given number of seconds.
     */
    public void setex(String key, Object value, int seconds) {
        entries.put(key, new Entry(value, System.currentTimeMillis() + seconds * 1000L));
    }

    private record Entry(Object value, long expiresAt) {
    }
}
