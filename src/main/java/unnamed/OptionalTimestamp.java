/*
 * Mutable pair of a long timestamp and a flag telling whether it is set; UNSET is a single shared
 * instance with the flag false.
 */
package unnamed;

public final class OptionalTimestamp {
    public static final OptionalTimestamp UNSET;
    public boolean present;
    public long timestamp;

    static {
        OptionalTimestamp optionalTimestamp = new OptionalTimestamp();
        optionalTimestamp.timestamp = -9223372036854775807L;
        optionalTimestamp.present = false;
        UNSET = optionalTimestamp;
    }

    /**
     * The timestamp comes first and the flag second; the no-argument constructor leaves 0 and
     * false.
     */
    public OptionalTimestamp(long timestamp2, boolean present2) {
        this.present = present2;
        this.timestamp = timestamp2;
    }

    public OptionalTimestamp() {
    }
}
