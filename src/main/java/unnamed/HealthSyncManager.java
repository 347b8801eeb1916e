package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

/**
 * Runs health syncs on its own scope, built from a fresh job and the IO dispatcher. syncRunning
 * lets this class launch at most one sync at a time.
 */
public final class HealthSyncManager {
    public final ContextTaskScope scope;
    public CoroutineJob syncJob;
    public boolean syncRunning;
    public boolean isChanges;
    public final LazyValue healthConnectClient$delegate = new LazyValue(new IndexedLambda(this, 10));
    public final WMApplication appData = WMApplication.Companion.getInstatnce();

    public HealthSyncManager() {
        this.scope = TaskScopes.create(CoreUtils.plusContext(CoreUtils.createJob(), CoroutineDispatchers.getIO()));
    }

    public final void checkPermissionsAndSync(ResultCallback callback) {
        WMApplication app = this.appData;
        boolean hasHealthPermission = false;
        boolean nutrientTrackingEnabled = false;
        boolean caffeineTrackingEnabled = false;
        if (isHealthConnectAvailable(app)) {
            // Any stored status other than NOT_DETERMINE counts as permission already decided.
            if (!(AppPreferences.instance.getHealthPermissionStatus() == PermissionStatus.NOT_DETERMINE.getRawValue())) {
                hasHealthPermission = true;
            }
        }
        // True only when Health Connect is usable and permission is still undecided. Either this
        // or hasHealthPermission is therefore true exactly when Health Connect is usable.
        boolean needsHealthPermission = (hasHealthPermission || !isHealthConnectAvailable(app)) ? false : true;
        if (isHealthConnectAvailable(app)) {
            if (AppPreferences.isFeatureEnabled(null)) {
                ReminderSettingModel reminderSettingModel = null;
                // Settings JSON that is empty, fails to parse or makes the repository throw leaves
                // nutrient tracking off instead of failing the check.
                try {
                    String otherSettingsJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson();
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
            ConsumerState consumerState = ConsumerState.CAFFEINE;
            if (TokenManager.loadStoredToken(consumerState).length() > 0) {
                AppPreferences.putStringWithDate(consumerState.getTokenKey(), null);
            }
        }
        // This can only be reached when Health Connect is unusable, since all four flags then stay
        // false. The callback gets false and no sync is launched.
        if (!hasHealthPermission && !needsHealthPermission && !nutrientTrackingEnabled && !caffeineTrackingEnabled) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        // The flag is set before launch and is cleared only through setSyncRunning. A call made
        // while a sync runs gets false at once.
        if (!this.syncRunning) {
            WaterUtils.instance.getClass();
            this.syncRunning = true;
            this.syncJob = CoroutineBuilders.launch(this.scope, null, null, new HealthSyncManager$checkPermissionsAndSync$1(hasHealthPermission, needsHealthPermission, this, nutrientTrackingEnabled, caffeineTrackingEnabled, callback, null), 3);
            return;
        }
        WaterUtils.instance.getClass();
        callback.invoke(Boolean.FALSE);
    }

    // Asks the Health Connect provider for its SDK status; only status 3 counts as usable.
    private boolean isHealthConnectAvailable(WMApplication app) {
        int status;
        try {
            if (!WaterUtils.healthConnectSupported) {
                return false;
            }
            // Starts at a value other than 3, so if getSdkStatus throws, Health Connect counts as
            // unavailable.
            status = 2;
        } catch (Exception e) {
            return false;
        }
        try {
            HealthClient.Companion.getClass();
            status = HealthClientCompanion.getSdkStatus(app, "com.google.android.apps.healthdata");
        } catch (Exception e) {
        }
        return status == 3;
    }

    public final WMApplication getAppData() {
        return appData;
    }

    public final HealthClient getHealthConnectClient() {
        return (HealthClient) healthConnectClient$delegate.getValue();
    }

    public final TaskScope getScope() {
        return scope;
    }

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
