/*
 * Builds a lookup from SyncRecordType ordinal to case number: TotalRecords 1, TotalSyncRecords 2,
 * TotalNotSyncRecords 3, GoogleSyncStatus 4.
 */
package unnamed;

public abstract class StatsTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SyncStatsType;

    static {
        // The array is sized from values(), so any other constant maps to 0. Each NoSuchFieldError
        // catch skips a constant that is absent at run time.
        int[] ordinals = new int[SyncRecordType.values().length];
        try {
            ordinals[SyncRecordType.TotalRecords.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SyncRecordType.TotalSyncRecords.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SyncRecordType.TotalNotSyncRecords.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SyncRecordType.GoogleSyncStatus.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SyncStatsType = ordinals;
    }
}
