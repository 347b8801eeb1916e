package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

/**
 * Holds one WaterRecord reference that is never reassigned (a drink log record, {@link Water}, as
 * AchievementRecords.getFirstWaterRecord gives it).
 */
public final class RecordHolder {
    public final Water record;

    public RecordHolder(Water waterRecord) {
        this.record = waterRecord;
    }

    public final Water getRecord() {
        return this.record;
    }
}
