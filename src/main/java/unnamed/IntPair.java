/*
 * A value type that stores two ints in one long. Equality, hashing and the "(high, low)" string
 * are all based on that long.
 */
package unnamed;

public final class IntPair {

    public final long packed;

    public IntPair(long packed) {
        this.packed = packed;
    }

    // Packs the first value into the high 32 bits and the second into the low 32 bits.
    public static long pack(int high, int low) {
        // The mask stops a negative low value from sign-extending over the high half; for example,
        // pack(1, -1) gives 0x1FFFFFFFF.
        return ((long) high << 32) | (low & 4294967295L);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IntPair) && this.packed == ((IntPair) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("(");
        long value = this.packed;
        builder.append((int) (value >> 32));
        builder.append(", ");
        return StringUtils.appendIntAndChar(builder, (int) (value & 4294967295L), ')');
    }
}
