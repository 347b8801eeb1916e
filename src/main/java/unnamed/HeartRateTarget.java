/*
 * Value object for a heart-rate range, with equality, hashing and text all built from both bounds.
 */
package unnamed;

public final class HeartRateTarget extends PowerTargetBase {
    public final double minHeartRate;
    public final double maxHeartRate;

    public HeartRateTarget(double minHeartRate, double maxHeartRate) {
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    public final double getMaxHeartRate() {
        return this.maxHeartRate;
    }

    public final double getMinHeartRate() {
        return this.minHeartRate;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the minimum's hash plus the maximum's hash, so
        // swapping the bounds usually changes the result.
        return (Double.hashCode(this.minHeartRate) * 31) + Double.hashCode(this.maxHeartRate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeartRateTarget)) {
            return false;
        }
        HeartRateTarget heartRateTarget = (HeartRateTarget) obj;
        // Both bounds are compared with primitive double equality, and no tolerance is applied.
        return this.minHeartRate == heartRateTarget.minHeartRate && this.maxHeartRate == heartRateTarget.maxHeartRate;
    }

    @Override
    public String toString() {
        return "HeartRateTarget(minHeartRate=" + this.minHeartRate + ", maxHeartRate=" + this.maxHeartRate + ")";
    }
}
