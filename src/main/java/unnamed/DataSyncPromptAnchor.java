/*
 * Immutable value of the anchor time as a long and the premium flag; the public final fields and
 * the getters return the same values, so callers can use either.
 */
package unnamed;

/**
 * The stored state of the data-sync prompt: when its waiting period started (0 for not yet) and
 * whether a premium user was already recorded for it.
 */
public final class DataSyncPromptAnchor {
    public final long anchorDate;
    public final boolean premiumRecorded;

    public DataSyncPromptAnchor(long anchorDate, boolean premiumRecorded) {
        this.anchorDate = anchorDate;
        this.premiumRecorded = premiumRecorded;
    }

    public final long getAnchorDate() {
        return this.anchorDate;
    }

    public final boolean getPremiumRecorded() {
        return this.premiumRecorded;
    }
}
