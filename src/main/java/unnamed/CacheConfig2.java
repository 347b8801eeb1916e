/*
 * Immutable pair of current and maximum cache sizes in bytes, with a shared zero default.
 */
package unnamed;

public final class CacheConfig2 {
  /**
   * Both sizes are zero, and getDefaultInstance returns this same instance on each call.
   */
  public static final CacheConfig2 DEFAULT = new CacheConfig2(0L, 0L);

  public final long currentCacheSizeBytes;
  public final long maxCacheSizeBytes;

  public static CacheConfig2 getDefaultInstance() {
    return DEFAULT;
  }

  public CacheConfig2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    this.currentCacheSizeBytes = currentCacheSizeBytes;
    this.maxCacheSizeBytes = maxCacheSizeBytes;
  }

  public long getCurrentCacheSizeBytes() {
    return currentCacheSizeBytes;
  }

  public long getMaxCacheSizeBytes() {
    return maxCacheSizeBytes;
  }
}
