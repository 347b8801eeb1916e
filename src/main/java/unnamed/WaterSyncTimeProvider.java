package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.samsung.android.sdk.health.data.HealthDataStore;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public final class WaterSyncTimeProvider {
    public static final WaterSyncTimeProvider INSTANCE = new WaterSyncTimeProvider();

    public static final LazyValue healthDataStoreHolder;

    static {
        LazyStaticProvider provider = new LazyStaticProvider(23);
        healthDataStoreHolder = new LazyValue(provider);
    }

    public final long getWaterIntakeLastSyncTime() {
        return WMApplication.instanceHolder.getInstatnce().getPreferences().getLong("shWaterIntakeLastSyncTime", -1L);
    }

    /**
     * The cast requires the holder to yield a HealthDataStore.
     */
    public final HealthDataStore getHealthDataStore() {
        HealthDataStore healthDataStore = (HealthDataStore) healthDataStoreHolder.getValue();
        return healthDataStore;
    }

    public final Instant getWaterSyncStartTime() {
        long lastSyncTime = getWaterIntakeLastSyncTime();
        // -1 is the default when no sync time was stored, so a start time is computed instead.
        if (lastSyncTime == -1) {
            return getSamsungHealthStartTime();
        }
        // The stored value is epoch milliseconds.
        Instant ofEpochMilli = Instant.ofEpochMilli(lastSyncTime);
        return ofEpochMilli;
    }

    // Start of the UTC day of the app install date, else the profile time stamp,
    // else the first water record, else 30 days ago.
    private final Instant getSamsungHealthStartTime() {
        Instant instant;
        try {
            ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
            Date timeStamp = profile != null ? profile.getTimeStamp() : null;
            Water firstWaterRecord = AchievementRecords.INSTANCE.getFirstWaterRecord();
            Date date = firstWaterRecord != null ? firstWaterRecord.getDate() : null;
            AppPreferences preferences = CursorListHelper.preferences;

            Instant startInstant;
            // An empty install date string falls through to the profile time stamp.
            if (preferences.getAppInstallDate().length() > 0) {
                DateUtils2 dateUtils = DateProvider.INSTANCE;

                String appInstallDate = preferences.getAppInstallDate();
                String dateForamt = dateUtils.getDateForamt();

                // A parse failure is caught below and falls back to 30 days ago.
                startInstant = dateUtils.parseDate(appInstallDate, dateForamt).toInstant();
            } else if (timeStamp != null) {
                startInstant = timeStamp.toInstant();
            } else {
                if (date != null) {
                    startInstant = date.toInstant();
                } else {
                    startInstant = Instant.now().minus(30L, ChronoUnit.DAYS);
                }
            }

            ZoneOffset zoneOffset = ZoneOffset.UTC;
            // Truncates to midnight UTC of that day, so 18:30 UTC becomes 00:00 UTC of the same
            // day.
            instant = startInstant.atZone(zoneOffset).toLocalDate().atStartOfDay().toInstant(zoneOffset);
        } catch (Exception e) {
            // Any failure yields midnight UTC 30 days back, matching the last branch above.
            Instant fallbackInstant = Instant.now().minus(30L, ChronoUnit.DAYS);
            ZoneOffset zoneOffset = ZoneOffset.UTC;
            instant = fallbackInstant.atZone(zoneOffset).toLocalDate().atStartOfDay().toInstant(zoneOffset);
        }
        WaterUtils waterUtils = WaterUtils.instance;
        instant.toString();
        return instant;
    }
}
