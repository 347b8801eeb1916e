package unnamed;

/**
 * Holds one WaterRecord reference that is never reassigned.
 */
public final class RecordHolder {
    public final WaterRecord record;

    public RecordHolder(WaterRecord waterRecord) {
        this.record = waterRecord;
    }

    public final WaterRecord getRecord() {
        return this.record;
    }
}
