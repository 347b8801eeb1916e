/*
 * Value pair of a minimum and a maximum power; equality, hash and toString all use both bounds, in
 * min then max order.
 */
package unnamed;

public final class PowerTarget extends PowerTargetBase {
    public final Energy2 minPower;
    public final Energy2 maxPower;

    public PowerTarget(Energy2 minPower, Energy2 maxPower) {
        this.minPower = minPower;
        this.maxPower = maxPower;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PowerTarget) {
                PowerTarget other = (PowerTarget) o;
                Energy2 otherMin = other.minPower;
                // Both fields are dereferenced directly, so a PowerTarget built with a null bound
                // throws here and in hashCode instead of comparing.
                if (this.minPower.equals(otherMin) && maxPower.equals(other.maxPower)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Energy2 getMaxPower() {
        return maxPower;
    }

    public final Energy2 getMinPower() {
        return minPower;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: min hash 2 and max hash 5 give 2 * 31 + 5 = 67, so
        // swapping the bounds changes the hash.
        int result = minPower.hashCode() * 31;
        return maxPower.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PowerTarget(minPower=" + minPower + ", maxPower=" + maxPower + ")";
    }
}
