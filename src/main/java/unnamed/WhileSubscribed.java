/*
 * A SharingStarted whose instances all equal each other, with a constant hash and a fixed
 * "SharingStarted.WhileSubscribed(...)" text form.
 */
package unnamed;

public final class WhileSubscribed implements SharingStarted {

    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(0) + hash(Long.MAX_VALUE). Long.hashCode(0) is 0, and Long.MAX_VALUE
        // hashes to 0x7FFFFFFF ^ 0xFFFFFFFF = Integer.MIN_VALUE, so the result is always
        // -2147483648.
        int result = Long.hashCode(0L) * 31;
        return Long.hashCode(Long.MAX_VALUE) + result;
    }

    @Override
    public final String toString() {
        SubscriptionBuffer parts = ListUtils2.copyOf(new SubscriptionBuffer(2));
        return "SharingStarted.WhileSubscribed(" + ListUtils.joinToString(parts, null, null, null, null, 63) + ')';
    }
}
