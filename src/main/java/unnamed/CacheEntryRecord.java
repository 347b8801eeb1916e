/*
 * A mutable record for one cached entry. It holds the key, payload bytes, timing and retry fields,
 * and status, origin and source objects, all of which start out null.
 */
package unnamed;

public final class CacheEntryRecord {
    public Long expiresAt;
    public byte[] payload;
    public Long timestampMs;
    public String key;
    public StatusInfo status;
    public OriginInfo origin;
    public Long lastModified;
    public Integer retryCount;
    public SourceInfo source;
}
