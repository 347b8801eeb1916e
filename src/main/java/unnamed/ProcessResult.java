/*
 * Immutable value pairing a water count with a flag for whether profile data should be updated;
 * equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class ProcessResult {
    public final boolean isUpdateProfileData;
    public final int waterCount;

    /**
     * The argument order is count first, then flag, the reverse of the field declarations.
     */
    public ProcessResult(int waterCount, boolean isUpdateProfileData) {
        this.waterCount = waterCount;
        this.isUpdateProfileData = isUpdateProfileData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessResult)) {
            return false;
        }
        ProcessResult processResult = (ProcessResult) other;
        return this.waterCount == processResult.waterCount && this.isUpdateProfileData == processResult.isUpdateProfileData;
    }

    public final int getWaterCount() {
        return this.waterCount;
    }

    @Override
    public final int hashCode() {
        // For example, count 2 with true gives 2 * 31 + 1231 = 1293, and count 2 with false gives
        // 62 + 1237 = 1299.
        return (Integer.hashCode(this.waterCount) * 31) + Boolean.hashCode(this.isUpdateProfileData);
    }

    @Override
    public final String toString() {
        return "ProcessResult(waterCount=" + this.waterCount + ", isUpdateProfileData=" + this.isUpdateProfileData + ")";
    }
}
