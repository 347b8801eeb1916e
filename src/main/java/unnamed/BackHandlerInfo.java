/*
 * Immutable value that pairs an owner object with a long key, and bases equality, hashing and text
 * on both fields.
 */
package unnamed;

public final class BackHandlerInfo extends BaseInfo {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(Object owner, long compositeKey) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    public final Object getOwner() {
        return this.owner;
    }

    public final long getCompositeKey() {
        return this.compositeKey;
    }

    @Override
    public final int hashCode() {
        // The owner is dereferenced here and in equals, so both need a non-null owner. The key is
        // folded in as result * 31 + Long.hashCode(key).
        int result = this.owner.hashCode();
        return result * 31 + Long.hashCode(this.compositeKey);
    }

    @Override
    public final String toString() {
        // Passes the builder, the key and a closing ')' to a helper that finishes the text.
        return StringBuilderSupport.appendLongAndClose(new StringBuilder("BackHandlerInfo(owner=").append(this.owner).append(", compositeKey="), this.compositeKey, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackHandlerInfo)) return false;
        BackHandlerInfo otherInfo = (BackHandlerInfo) other;

        return this.owner.equals(otherInfo.owner) && this.compositeKey == otherInfo.compositeKey;
    }
}
