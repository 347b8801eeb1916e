/*
 * Instance getters that return CacheStore's shared default cache duration and sanitize regex.
 */
package unnamed;

public final class CacheConfig {

    public final int getDefaultCacheDuration() {
        return CacheStore.DEFAULT_CACHE_DURATION;
    }

    public final RegexWrapper getSanitizeRegex() {
        return CacheStore.SANITIZE_REGEX;
    }
}
