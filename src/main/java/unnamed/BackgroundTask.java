package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidComposeView;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Runnable serves many unrelated jobs. The action code chosen at construction picks the branch
 * that run executes.
 */
public final class BackgroundTask implements Runnable {
    public final int action;

    public BackgroundTask(int action) {
        this.action = action;
    }

    public BackgroundTask(RefreshTask task) {
        // This constructor always selects action 12.
        this.action = 12;
    }

    private final void releaseResources() {
    }

    private final void stopTimers() {
    }

    @Override
    public final void run() {
        int count = this.action;
        ArrayList purchases = null;
        // Codes 0 to 22 each have a case. Any other value, including a negative one, falls to
        // default.
        switch(count) {
            case 9:
                // Like most branches, this skips its work while the owning class is in
                // disabledClasses, and it reports a Throwable instead of letting it escape run.
                if (!ErrorReporter.disabledClasses.contains(AppEventQueue.class)) {
                    try {
                        AppUtils2.logEvents(AppEventQueue.eventBuffer);
                        // The buffer is replaced only after logging succeeds. If logEvents throws,
                        // the old buffer stays.
                        AppEventQueue.eventBuffer = new EventBuffer();
                    } catch (Throwable e) {
                        ErrorReporter.handleError(AppEventQueue.class, e);
                    }
                }
                break;
            case 8:
                if (ErrorReporter.disabledClasses.contains(AppEventQueue.class)) {
                } else try {
                    // The timer reference is cleared before the flush, so it is null even when the
                    // flush throws.
                    AppEventQueue.flushTimer = null;
                    // Flush buffered events if not in explicit-only mode
                    if (SettingsHolder.settings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                        AppEventQueue.flush(FlushTrigger.TIMER);
                    }
                } catch (Throwable e) {
                    ErrorReporter.handleError(AppEventQueue.class, e);
                    break;
                }
                break;
            case 7:
                AndroidComposeView.Companion.a();
                break;
            case 6:
                StartupTask.execute();
                break;
            case 5:
                // Reading the field makes sure the receiver class is initialized
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 4:
                // Loads the stored session only while none is held. A null result is retried on
                // the next run.
                if (SessionHolder.sessionInfo == null) {
                    SessionHolder.sessionInfo = SessionInfoProvider.instance.getStoredSessionInfo();
                }
                break;
            // Codes 2 and 3 run the same initialisation.
            case 2:
            case 3:
                InitTask.initialize();
                break;
            case 1:
                AppEventQueue.flush(FlushTrigger.EAGER_FLUSHING_EVENT);
                break;
            case 0:
                if (ErrorReporter.disabledClasses.contains(ActivityManagerUtil.class)) {
                    return;
                }
                try {
                    Context applicationContext = AppContextProvider.getApplicationContext();
                    Object systemService = applicationContext.getSystemService("activity");
                    // A null service throws a NullPointerException here. It is caught below as an
                    // Exception and ends the task without a report.
                    systemService.getClass();
                    ActivityManagerUtil.checkActivityManager((ActivityManager) systemService);
                    return;
                } catch (Exception ignored) {
                    return;
                } catch (Throwable e) {
                    ErrorReporter.handleError(ActivityManagerUtil.class, e);
                    return;
                }
            case 15:
                Set<?> disabledForAam = ErrorReporter.disabledClasses;
                if (disabledForAam.contains(ProviderConstants.class)) {
                    return;
                }
                try {
                    Context aamContext = AppContextProvider.getApplicationContext();
                    aamContext.getClass();
                    AamSettings aamSettings = AamSettingsLoader.load(aamContext);
                    // Rules are refreshed only when AAM settings are missing or disabled.
                    // Otherwise the task returns without setting initialized.
                    if (aamSettings == null || !aamSettings.aamEnabled) {
                        ProviderConstants provider = ProviderConstants.KIND_ZERO;
                        if (!disabledForAam.contains(provider)) {
                            try {
                                AppSettings settings = AppSettingsManager.updateSettings(AppContextProvider.getApplicationId(), false);
                                if (settings != null) {
                                    String rawAamRules = settings.getRawAamRules();
                                    if (rawAamRules != null) {
                                        AamRuleSet aamRuleSet = AamRuleStore.ruleSet;
                                        try {
                                            // Old rules are cleared before parsing, so a
                                            // JSONException leaves the rule list empty.
                                            AamRuleStore.getRules().clear();
                                            AamRuleSet.parse(new JSONObject(rawAamRules));
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                ErrorReporter.handleError(provider, e);
                            }
                        }
                        // Set even when the settings fetch or the rule parsing failed.
                        ProviderConstants.initialized = true;
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    ErrorReporter.handleError(ProviderConstants.class, e);
                    return;
                }
            case 14:
                // Records in-app purchases first, then subscriptions
                Context subsContext = AppContextProvider.getApplicationContext();
                ArrayList inAppList = PurchaseHelper.queryPurchases(subsContext, PurchaseRecorder.billingService);
                AtomicBoolean recordingFlag = PurchaseRecorder.isRecording;
                PurchaseRecorder.recordPurchases(subsContext, inAppList, false);
                Object subsBillingService = PurchaseRecorder.billingService;
                // If the helper is disabled or the fetch throws, purchases stays null, and that
                // null is recorded with the subscription flag true.
                if (!ErrorReporter.disabledClasses.contains(PurchaseHelper.class)) {
                    try {
                        subsContext.getClass();
                        PurchaseHelper subsHelper = PurchaseHelper.instance;
                        purchases = subsHelper.parseList(subsHelper
                                .fetchByType(subsContext, subsBillingService, "subs"));
                    } catch (Throwable e) {
                        ErrorReporter.handleError(PurchaseHelper.class, e);
                    }
                }
                PurchaseRecorder.recordPurchases(subsContext, purchases, true);
                return;
            case 13:
                Context purchaseContext = AppContextProvider.getApplicationContext();
                ArrayList inAppPurchases = PurchaseHelper.queryPurchases(purchaseContext, PurchaseRecorder.billingService);
                // Purchase history is consulted only when the current in-app query returned
                // nothing.
                if (inAppPurchases.isEmpty()) {
                    Object billingService = PurchaseRecorder.billingService;
                    if (!ErrorReporter.disabledClasses.contains(PurchaseHelper.class)) {
                        try {
                            purchaseContext.getClass();
                            ArrayList emptyPurchases = new ArrayList<>();
                            // Without a billing service, or when the service class lacks
                            // getPurchaseHistory, an empty list is recorded.
                            if (billingService != null) {
                                PurchaseHelper purchaseHelper = PurchaseHelper.instance;
                                Class findServiceClass = purchaseHelper.findServiceClass(purchaseContext, "com.android.vending.billing.IInAppBillingService");
                                if (findServiceClass == null || purchaseHelper.findMethod(findServiceClass, "getPurchaseHistory") == null) {
                                    purchases = emptyPurchases;
                                } else {
                                    purchases = purchaseHelper.parseList(purchaseHelper.fetchHistory(purchaseContext, billingService));
                                }
                            } else {
                                purchases = emptyPurchases;
                            }
                        } catch (Throwable e) {
                            ErrorReporter.handleError(PurchaseHelper.class, e);
                        }
                    }
                    // If the helper is disabled or throws, the list recorded below is null.
                    inAppPurchases = purchases;
                }
                AtomicBoolean isRecording = PurchaseRecorder.isRecording;
                PurchaseRecorder.recordPurchases(purchaseContext, inAppPurchases, false);
                break;
            case 11:
                return;
            case 10:
                // query all the app ID's
                HashSet<Object> baseHashSet = new HashSet<>();
                for (AppCredential credential : AppEventQueue.getKeySet()) {
                    baseHashSet.add(credential.getApplicationId());
                }
                Iterator<?> iterator = baseHashSet.iterator();
                while (iterator.hasNext()) {
                    AppSettingsManager.updateSettings((String)iterator.next(), true);
                }
                break;
            case 12:
                return;
            case 16:
                ModelCacheManager modelgrid = ModelCacheManager.instance;
                Set<?> disabledForModels = ErrorReporter.disabledClasses;
                if (!disabledForModels.contains(ModelCacheManager.class)) {
                    try {
                        SharedPreferences modelPrefs = AppContextProvider.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String modelsString = modelPrefs.getString("models", null);
                        JSONObject currentSettingStructure;
                        // A missing or empty stored string yields an empty object. That forces a
                        // fetch, because the cache is only used when it is non-empty.
                        if (modelsString == null || modelsString.length() == 0) {
                            currentSettingStructure = new JSONObject();
                        } else {
                            currentSettingStructure = new JSONObject(modelsString);
                        }
                        // A timestamp of 0 means models were never fetched.
                        long lastRequestTime = modelPrefs.getLong("model_request_timestamp", 0);
                        // Cached models are reused while they are younger than three days
                        boolean cacheValid = false;
                        if (FeatureManager.isFeatureEnabled(FeatureFlag.ModelRequest) && currentSettingStructure.length() != 0 && !disabledForModels.contains(modelgrid) && lastRequestTime != 0) {
                            try {
                                // 259200000 ms = 3 × 24 × 60 × 60 × 1000.
                                cacheValid = System.currentTimeMillis() - lastRequestTime < 259200000;
                            } catch (Throwable sap) {
                                ErrorReporter.handleError(modelgrid, sap);
                            }
                        }
                        if (!cacheValid) {
                            currentSettingStructure = modelgrid.fetchModels();
                            if (currentSettingStructure != null) {
                                modelPrefs.edit().putString("models", currentSettingStructure.toString()).putLong("model_request_timestamp", System.currentTimeMillis()
                                ).apply();
                            } else {
                                // A null fetch leaves the stored cache untouched and skips both
                                // applying and enabling the models.
                                break;
                            }
                        }
                        modelgrid.applyModels(currentSettingStructure);
                        modelgrid.enableModels();
                    } catch (Exception ignored) {
                    } catch (Throwable sat) {
                        ErrorReporter.handleError(ModelCacheManager.class, sat);
                    }
                }
                break;
            case 17:
                if (!ErrorReporter.disabledClasses.contains(ModelCacheManager.class)) {
                    try {
                        DeferredTaskRunner.runDeferred();
                    } catch (Throwable sac) {
                        ErrorReporter.handleError(ModelCacheManager.class, sac);
                    }
                }
                break;
            case 18:
                Set<?> disabledForIntegrity = ErrorReporter.disabledClasses;
                if (disabledForIntegrity.contains(ModelCacheManager.class)) {
                    return;
                }
                try {
                    if (disabledForIntegrity.contains(CaffeineSyncTask.class)) {
                        return;
                    }
                    try {
                        // Enabled is set first, so it stays true even if the sample flag lookup
                        // throws.
                        CaffeineSyncTask.enabled = true;
                        CaffeineSyncTask.sampleEnabled = FeatureFlagLookup.isEnabled("FBSDKFeatureIntegritySample", AppContextProvider.getApplicationId(), false);
                    } catch (Throwable e) {
                        ErrorReporter.handleError(CaffeineSyncTask.class, e);
                    }
                } catch (Throwable e) {
                    ErrorReporter.handleError(ModelCacheManager.class, e);
                }
                break;
            case 19:
                AtomicBoolean dispatching = CallbackDispatcher2.dispatching;
                if (ErrorReporter.disabledClasses.contains(CallbackDispatcher2.class)) {
                    return;
                }
                try {
                    try {
                        ArrayList callback = CallbackDispatcher2.callbacks;
                        // The size is read once. Callbacks added during the loop are not
                        // dispatched in this run.
                        int callbackCount = callback.size();
                        for (int index = 0; index < callbackCount; index++) {
                            ((DispatchCallback) callback.get(index)).dispatch(true);
                        }
                    } finally {
                        // Reset in finally, so a throwing callback cannot leave dispatching set.
                        dispatching.set(false);
                    }
                } catch (Throwable sap) {
                    ErrorReporter.handleError(CallbackDispatcher2.class, sap);
                }
                break;
            case 20:
                NutrientLogHelper.rebuildNutrientLogs();
                break;
            case 21:
                WidgetRefresher.refreshWidgets();
                break;
            case 22:
                ArrayList pendingCallbacks;
                ArrayList runnArr = DispatcherSchedule.pendingJobs;
                // The queue is copied and cleared under its lock. Callbacks queued while
                // rescheduling go to the emptied queue, not this batch.
                synchronized (runnArr) {
                    DispatcherSchedule.isScheduled = false;
                    pendingCallbacks = new ArrayList<>(runnArr);
                    runnArr.clear();
                }
                try {
                    ReminderSettingModel settingModel = ReminderSettingModel.Companion
                            .convertJsonToObj(ProfileSettingsRepository.Companion
                                    .getInstance().getOtherSettingsJson());
                    AppPreferences.instance.setPreviousNotiId(-1);
                    // A reminder type matching none of the three values reschedules nothing.
                    if (settingModel.getReminderType() == ReminderType.STATIC.getRawValue()) {
                        DispatcherSchedule.rescheduleSummaryReminders();
                    } else if (settingModel.getReminderType() == ReminderType.INTERVAL.getRawValue()) {
                        DispatcherSchedule.rescheduleIntervalReminders();
                    } else if (settingModel.getReminderType() == ReminderType.WATER_LEVEL.getRawValue()) {
                        DispatcherSchedule.syncWaterLevelAlarms();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs even when rescheduling throws, so every snapshotted callback is still
                    // posted to the main handler.
                    int size = pendingCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Function0 callback = (Function0) pendingCallbacks.get(i);
                        DispatcherSchedule.mainHandler.post(callback::invoke);
                    }
                }
                break;
            default:
                if (ErrorReporter.disabledClasses.contains(DeferredTaskRunner.class)) {
                    return;
                }
                try {
                    AtomicBoolean executing = DeferredTaskRunner.started;
                    // Starts the runner only while started is false and then sets it, so repeated
                    // runs do not start it again.
                    if (!executing.get()) {
                        executing.set(true);
                        DeferredTaskRunner.runner.start();
                    }
                } catch (Throwable e) {
                    ErrorReporter.handleError(DeferredTaskRunner.class, e);
                }
                break;
        }
    }
}
