/*
 * Decides which health syncs can run and starts at most one background sync coroutine at a time.
 * checkPermissionsAndSync checks whether Health Connect is usable, whether its permission status
 * is known, whether nutrient tracking is on in the stored settings and whether caffeine tracking
 * is on. It then passes these flags and the caller's callback to the block built by
 * healthSyncBlock. The syncRunning flag blocks overlapping launches. The lazy client, scope and
 * setters are read and written by that launched work.
 */
package unnamed;

import androidx.health.connect.client.HealthConnectClient;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class HealthSyncManager {
    public final CoroutineScope scope;
    public Job syncJob;
    public boolean syncRunning;
    public boolean isChanges;
    /**
     * Built on first getHealthConnectClient call. The lambda reads appData at that time, after
     * construction, even though appData's initializer comes later in field order.
     */
    public final Lazy<HealthConnectClient> healthConnectClient$delegate =
            LazyKt.lazy(() -> HealthConnectHost.getOrCreate(this.appData, "com.google.android.apps.healthdata"));
    public final WMApplication appData = WMApplication.Companion.getInstatnce();

    public HealthSyncManager() {
        // Root Job with no parent on the IO dispatcher, so launched sync work runs off the calling
        // thread.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
    }

    /**
     * The callback gets false at once when nothing is eligible or a sync is already running;
     * otherwise it is handed to the launched block.
     */
    public final void checkPermissionsAndSync(Function1<? super Boolean, ?> callback) {
        WMApplication app = this.appData;
        boolean hasHealthPermission = false;
        boolean nutrientTrackingEnabled = false;
        boolean caffeineTrackingEnabled = false;
        if (isHealthConnectAvailable(app)) {
            if (!(AppPreferences.instance.getHealthPermissionStatus() == PermissionStatus.NOT_DETERMINE.getRawValue())) {
                hasHealthPermission = true;
            }
        }
        // True only when Health Connect is usable but the permission status is still undetermined;
        // together with hasHealthPermission, exactly one is true whenever Health Connect is
        // usable.
        boolean needsHealthPermission = (hasHealthPermission || !isHealthConnectAvailable(app)) ? false : true;
        if (isHealthConnectAvailable(app)) {
            // Nutrient sync needs full access (isFeatureLocked(null) is true when the app is paid
            // for).
            if (AppPreferences.isFeatureLocked(null)) {
                ReminderSettingModel reminderSettingModel = null;
                try {
                    String otherSettingsJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson();
                    // An empty settings string or a parse failure leaves the model null, which
                    // means no nutrient tracking.
                    if (otherSettingsJson.length() != 0) {
                        reminderSettingModel = ReminderSettingModel.Companion.convertJsonToObj(otherSettingsJson);
                    }
                } catch (Exception e) {
                    reminderSettingModel = null;
                }
                if (reminderSettingModel != null && reminderSettingModel.isNutrientTracking()) {
                    nutrientTrackingEnabled = true;
                }
            }
        }
        if (isHealthConnectAvailable(app) && HealthConnectPermissions.isCaffeineTrackingEnabled()) {
            caffeineTrackingEnabled = true;
        } else {
            // Caffeine tracking unusable or off: any stored caffeine token is cleared by writing
            // null under its key.
            ConsumerState consumerState = ConsumerState.CAFFEINE;
            if (TokenStore.loadStoredToken(consumerState).length() > 0) {
                AppPreferences.putStringWithDate(consumerState.getTokenKey(), null);
            }
        }
        // Because one of the two permission flags is always true when Health Connect is usable,
        // this early false happens only when it is not usable. Example: not usable gives
        // has=false, needs=false, nutrient=false and caffeine=false, so the callback gets false.
        if (!hasHealthPermission && !needsHealthPermission && !nutrientTrackingEnabled && !caffeineTrackingEnabled) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        // A call made while a sync is in flight gets false below instead of starting a second job.
        if (!this.syncRunning) {
            WaterUtils.instance.getClass();
            this.syncRunning = true;
            this.syncJob = BuildersKt.launch(this.scope, this.scope.getCoroutineContext(), CoroutineStart.DEFAULT, HealthSyncCoroutineKt.healthSyncBlock(this, hasHealthPermission, needsHealthPermission, nutrientTrackingEnabled, caffeineTrackingEnabled, callback));
            return;
        }
        WaterUtils.instance.getClass();
        callback.invoke(Boolean.FALSE);
    }

    // Asks the Health Connect provider for its SDK status; only status 3 counts as usable.
    private boolean isHealthConnectAvailable(WMApplication app) {
        int status;
        try {
            // Health sync turned off in WaterUtils means not available, and the SDK is never
            // queried.
            if (!WaterUtils.healthKitEnabled) {
                return false;
            }
            // Kept as the fallback when getSdkStatus throws, which makes the result false.
            status = 2;
        } catch (Exception e) {
            return false;
        }
        try {
            status = HealthConnectHost.getSdkStatus(app, "com.google.android.apps.healthdata");
        } catch (Exception e) {
        }
        return status == 3;
    }

    public final WMApplication getAppData() {
        return appData;
    }

    public final HealthConnectClient getHealthConnectClient() {
        return healthConnectClient$delegate.getValue();
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    /**
     * Writes the same isChanges field as setIsChanges.
     */
    public final void setHealthConnectChanges(boolean isChanges) {
        this.isChanges = isChanges;
    }

    public final void setIsChanges(boolean isChanges) {
        this.isChanges = isChanges;
    }

    public final void setSyncRunning(boolean syncRunning) {
        this.syncRunning = syncRunning;
    }
}
