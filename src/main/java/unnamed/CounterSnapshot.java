/*
 * Mutable holder of seven long counters: evictions, byte amounts, hits and misses.
 */
package unnamed;

public final class CounterSnapshot {
   public long evictions;
   public long usedBytes;
   public long freeBytes;
   public long reservedBytes;
   public long totalBytes;
   public long hits;
   public long misses;
}
