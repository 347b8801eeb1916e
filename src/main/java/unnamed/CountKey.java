/*
 * Key whose identity comes only from its count: two keys are equal when both are exactly CountKey
 * and hold the same count.
 */
package unnamed;

public final class CountKey extends KeyBase {

    public final int count;

    public CountKey(final int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            final Class<?> class1 = (o != null) ? o.getClass() : null;
            // The exact-class check means a different KeyBase type holding the same number never
            // equals this key.
            if (!CountKey.class.equals(class1)) {
                return false;
            }
            final CountKey other = (CountKey) o;
            return this.count == other.count;
        }
        return true;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, for example 5 for CountKey(5).
        return this.count;
    }

}
