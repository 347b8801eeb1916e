/*
 * Field-less value class whose instances are all equal: equals compares a constant 0.0f with
 * itself for any non-null ZeroFloatKey, and hashCode is a fixed constant.
 */
package unnamed;

public final class ZeroFloatKey {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other != null) && ZeroFloatKey.class == other.getClass()) {
                ZeroFloatKey otherList = (ZeroFloatKey) other;
                if (Float.compare(0.0f, 0.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
