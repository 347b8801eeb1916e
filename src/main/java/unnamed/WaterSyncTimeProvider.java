/*
 * Works out where a Samsung Health water-intake sync should start. It uses the stored last sync
 * time if one exists. Otherwise it takes a start-of-day UTC instant derived from the app install
 * date, the profile, the first water record or a 30-day lookback. It also holds a HealthDataStore
 * that is built lazily from the application instance on first access.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.samsung.android.sdk.health.data.HealthDataService;
import com.samsung.android.sdk.health.data.HealthDataStore;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class WaterSyncTimeProvider {
    public static final WaterSyncTimeProvider INSTANCE = new WaterSyncTimeProvider();

    public static final Lazy<HealthDataStore> healthDataStoreHolder;

    static {
        Function0<HealthDataStore> provider = () -> HealthDataService.getStore(WMApplication.instanceHolder.getInstatnce());
        // The store is created once, on the first getHealthDataStore call, not when the class
        // loads.
        healthDataStoreHolder = LazyKt.lazy(provider);
    }

    public static long getWaterIntakeLastSyncTime() {
        // -1 is returned when the preference has never been written, and getWaterSyncStartTime
        // treats this as no previous sync.
        return WMApplication.instanceHolder.getInstatnce().getPreferences().getLong("shWaterIntakeLastSyncTime", -1L);
    }

    public static HealthDataStore getHealthDataStore() {
        HealthDataStore healthDataStore = (HealthDataStore) healthDataStoreHolder.getValue();
        return healthDataStore;
    }

    public static Instant getWaterSyncStartTime() {
        long lastSyncTime = getWaterIntakeLastSyncTime();
        if (lastSyncTime == -1) {
            return getSamsungHealthStartTime();
        }
        // A saved time is used as is, without truncation to a day boundary.
        Instant ofEpochMilli = Instant.ofEpochMilli(lastSyncTime);
        return ofEpochMilli;
    }

    // Start of the UTC day of the app install date, else the profile time stamp,
    // else the first water record, else 30 days ago.
    private static Instant getSamsungHealthStartTime() {
        Instant instant;
        try {
            // The profile and first record are fetched up front even when the install date wins,
            // so a failure in either one also triggers the catch fallback.
            ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
            Date timeStamp = profile != null ? profile.getTimeStamp() : null;
            Water firstWaterRecord = AchievementRecords.INSTANCE.getFirstWaterRecord();
            Date date = firstWaterRecord != null ? firstWaterRecord.getDate() : null;
            AppPreferences preferences = AppPreferences.instance;

            Instant startInstant;
            // A non-empty install date wins even when a profile time stamp or first water record
            // exists. An empty one moves on to the profile time stamp.
            if (preferences.getAppInstallDate().length() > 0) {
                DateUtils2 dateUtils = DateProvider.dateUtils;

                String appInstallDate = preferences.getAppInstallDate();
                String dateForamt = dateUtils.getDateForamt();

                // An unparseable date gives the current time (parseDateWithPattern), so today.
                startInstant = dateUtils.parseDateWithPattern(appInstallDate, dateForamt).toInstant();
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
            // Truncates to UTC midnight: an instant at epoch millisecond 90,000,000 (25 hours)
            // becomes 86,400,000.
            instant = startInstant.atZone(zoneOffset).toLocalDate().atStartOfDay().toInstant(zoneOffset);
        } catch (Exception e) {
            // Any exception from the repositories, preferences or parsing lands here and gives UTC
            // midnight 30 days before now.
            Instant fallbackInstant = Instant.now().minus(30L, ChronoUnit.DAYS);
            ZoneOffset zoneOffset = ZoneOffset.UTC;
            instant = fallbackInstant.atZone(zoneOffset).toLocalDate().atStartOfDay().toInstant(zoneOffset);
        }
        WaterUtils waterUtils = WaterUtils.instance;
        instant.toString();
        return instant;
    }
}
