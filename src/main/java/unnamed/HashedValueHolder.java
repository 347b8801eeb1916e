/*
 * Pairs a value with a precomputed hash. The hash is stored once and getHashCode returns it as-is
 * rather than recomputing it. The third constructor argument goes to RecordBase.
 */
package unnamed;

public final class HashedValueHolder extends RecordBase {
    public final Object value;
    public final int hash;

    public HashedValueHolder(Object value, int hash, int i) {
        super(i);
        this.value = value;
        this.hash = hash;
    }

    public final int getHashCode() {
        return this.hash;
    }

    public final Object getValue() {
        return this.value;
    }
}
