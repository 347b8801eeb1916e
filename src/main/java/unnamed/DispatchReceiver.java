package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.State;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity;
import com.google.android.gms.internal.measurement.zzaif;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * Broadcast receiver shared by several owners; {@code kind} selects how a broadcast is
 * handled and what {@code target} holds.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Set by code elsewhere; getInstance returns it unless CrashShield has disabled this class.
     */
    public static DispatchReceiver instance;
    public static final DispatchReceiver getInstance() {
        // When this class is disabled, callers get null rather than the stored instance.
        if (CrashShield.disabledClasses.contains(DispatchReceiver.class)) {
            return null;
        }
        try {
            return instance;
        } catch (Throwable th) {
            CrashShield.handleError(DispatchReceiver.class, th);
            return null;
        }
    }

    public final Object target;

    public final int kind;

    /**
     * Kind 17 goes to the default branch of onReceive, which expects a MeasurementRuntime target.
     */
    public DispatchReceiver(MeasurementRuntime measurementRuntime) {
        this.kind = 17;
        target = measurementRuntime;
    }
    /**
     * The target's runtime type must match what onReceive casts to for this kind, or the cast
     * throws.
     */
    public DispatchReceiver(Object obj,  int k) {
        this.kind = k;
        target = obj;
    }

    /**
     * Storing the application context keeps this receiver from holding on to an activity context.
     */
    public DispatchReceiver(Context context) {
        this.kind = 0;
        target = context.getApplicationContext();
    }

    @Override
    public void finalize() throws Throwable {
        int k = this.kind;
        // Only kind 0 unregisters itself from DeviceInfo; every other kind just runs the
        // superclass finalizer.
        switch(k){

            case 0:
                break;
            default:
                super.finalize();
                return;
        }
        Set set = CrashShield.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            if (!set.contains(this)) {
                try {
                    // The kind 0 constructor always stores a Context here, so this cast holds.
                    DeviceInfo deviceInfo = DeviceInfo.fromContext((Context) this.target);
                    deviceInfo.unregister(this);
                } catch (Throwable th) {
                    CrashShield.handleError(this, th);
                }
            }
        } catch (Throwable th2) {
            CrashShield.handleError(this, th2);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = 0;
        int k = this.kind;
        switch(k){

            case 0:
                if (!CrashShield.disabledClasses.contains(this)) {
                    try {
                        AppEventLogger appEventLogger = new AppEventLogger(context, null);
                        // If the intent or the extra is absent, append(null) gives the text
                        // "null", so the name becomes "bf_null".
                        String concat = new StringBuilder("bf_")
                                .append(intent != null ? intent.getStringExtra("event_name") : null).toString();
                        Bundle bundle = intent != null ? intent.getBundleExtra("event_args") : null;
                        Bundle bundle2 = new Bundle();
                        Set<String> keySet = bundle != null ? bundle.keySet() : null;
                        if (keySet != null) {
                            // Each key is cleaned in three steps: disallowed characters become
                            // "-", then leading and trailing spaces and dashes are trimmed. For
                            // example, "  my key!" becomes "  my key-", then "my key-", then "my
                            // key". Keys that clean to the same text overwrite each other, and the
                            // last one in keySet order wins.
                            for (String str : keySet) {
                                str.getClass();
                                Pattern compile = Pattern.compile("[^0-9a-zA-Z _-]");
                                compile.getClass();
                                String replaceAll = compile.matcher(str).replaceAll("-");
                                replaceAll.getClass();
                                Pattern compile2 = Pattern.compile("^[ -]*");
                                compile2.getClass();
                                String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
                                replaceAll2.getClass();
                                Pattern compile3 = Pattern.compile("[ -]*$");
                                compile3.getClass();
                                String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("");
                                replaceAll3.getClass();
                                // A value that is not a String makes this cast throw, which ends
                                // up in CrashShield.handleError.
                                bundle2.putString(replaceAll3, (String) bundle.get(str));
                            }
                        }
                        // Keys are cleaned even when auto-logging is off; only the log call is
                        // skipped.
                        if (AppContextProvider.getAutoLogAppEventsEnabled()) {
                            appEventLogger.logEvent(bundle2, concat);
                        }
                    } catch (Throwable th) {
                        CrashShield.handleError(this, th);
                    }
                }
                return;
            case 1:
                ((BroadcastCallback) this.target).onBroadcast();
                return;
            case 2:
                BatchProcessor batchProcessor = (BatchProcessor) this.target;
                // A sticky broadcast is replayed at registration time. Skipping it leaves the
                // pending list in place until a real broadcast arrives.
                if (!isInitialStickyBroadcast()) {
                    List takePending = BatchProcessor.takePending(batchProcessor);
                    batchProcessor.process(BroadcastEventFactory.create(context, intent, batchProcessor.eventType, batchProcessor.eventSource, takePending));
                }
                return;
            case 3:
                context.getClass();
                intent.getClass();
                ((IntentConsumer) this.target).consume(intent);
                return;
            case 4:
                context.getClass();
                intent.getClass();
                WaterLogsViewModel waterLogsViewModel = ((HistoryViewAllActivity) this.target).viewModel;
                // An unset viewModel makes throwUninitialized throw; the "throw null" only ends
                // this path for the compiler.
                if (waterLogsViewModel == null) {
                    DateUtils3.throwUninitialized("viewModel");
                    throw null;
                }
                waterLogsViewModel.isRefreshing = true;
                // Cancelling the earlier load before launching a new one keeps at most one load
                // job running.
                Job job = waterLogsViewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                ViewModelScope viewModelScope = CacheUtils.getViewModelScope(waterLogsViewModel);
                waterLogsViewModel.loadJob = AppUtils2.launch(viewModelScope, null, null, new MultiTaskSuspendLambda(waterLogsViewModel, null, 15), 3);
                waterLogsViewModel.application.reload();

                WidgetRefresher.scheduleRefresh();
                return;
            case 5:
                context.getClass();
                intent.getClass();
                ((Function0) this.target).invoke();
                return;
            case 6:
                context.getClass();
                intent.getClass();
                // Only single-achievement broadcasts that carry an id are handled; multiple or
                // id-less ones are ignored.
                if (!intent.hasExtra("isMultiple") || intent.getBooleanExtra("isMultiple", false) || !intent.hasExtra("achievement_id")) {
                    return;
                }
                int intExtra = intent.getIntExtra("achievement_id", 0);
                ArrayList<Achievements> local = AchievementRepository2.repository.getAllAchievementFromPreference();
                MyCupsActivity myCupsActivity = (MyCupsActivity) this.target;
                // The id is used directly as a list index, so it must fall within the stored
                // achievements list.
                Achievements achievements = (Achievements) local.get(intExtra);
                // Posting to the main looper lets the activity be updated on the UI thread.
                new Handler(Looper.getMainLooper()).post(new PostedRunnable(3, myCupsActivity, achievements));
                return;
            case 7:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                // The actual work runs on the holder's executor instead of the receiver's calling
                // thread.
                executorHolder.executor.execute(new PostedRunnable(5, this, context));
                return;
            case 8:
                context.getClass();
                intent.getClass();
                SettingsViewModel2 settingsViewModel2 = ((NewHomeScreenActivity) this.target).getViewModel();
                settingsViewModel2.getClass();
                ViewModelScope viewModelScope2 = CacheUtils.getViewModelScope(settingsViewModel2);
                AppUtils2.launch(viewModelScope2, null, null, new NewHomeLoadCoroutine(settingsViewModel2, null, 1), 3);
                return;
            case 9:
                context.getClass();
                intent.getClass();

                WaterSettingsViewModel viewModel = (WaterSettingsViewModel) this.target;
                ViewModelScope viewModelScope3 = CacheUtils.getViewModelScope(viewModel);
                AppUtils2.launch(viewModelScope3, null, null, new MyCupsLoadCoroutine(viewModel, null, i), 3);
                return;
            case 10:
                context.getClass();
                intent.getClass();
                ((Function0) ((State) this.target).getValue()).invoke();
                return;
            case 11:
                context.getClass();
                intent.getClass();
                ((Navigator) this.target).featureState.setValue(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER));
                return;
            case 12:
                context.getClass();
                intent.getClass();
                SettingsViewModel2 viewModel2 = (SettingsViewModel2) this.target;
                AppUtils2.launch(CacheUtils.getViewModelScope(viewModel2), null, null, new NewHomeLoadCoroutine(viewModel2, null, 1), 3);
                return;
            case 13:
                context.getClass();
                intent.getClass();
                LockStateHolder holder = (LockStateHolder) this.target;
                ViewModelScope scope = CacheUtils.getViewModelScope(holder);
                AppUtils2.launch(scope, null, null, new ReminderLoadCoroutine(holder, null, 1), 3);
                return;
            case 14:
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.target;
                synchronized (receiverRegistry) {
                    // Matching receivers are gathered first and only then invoked. A callback that
                    // changes the registry therefore never alters the map while it is being
                    // iterated. The calls still run while the registry lock is held.
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) receiverRegistry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    while (i < size) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                        i++;
                    }
                }
                return;
            case 15:
                ListenerRegistryHolder listenerRegistryHolder = (ListenerRegistryHolder) this.target;
                // Broadcasts for other packages are only logged and then dropped.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    listenerRegistryHolder.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }
                EasingBase easingBase = listenerRegistryHolder.logger;
                easingBase.log("List of extras in received intent:");
                for (String str2 : intent.getExtras().keySet()) {
                    easingBase.log("Key: %s; value: %s", str2, intent.getExtras().get(str2));
                }
                easingBase.log("List of extras in received intent needed by fromUpdateIntent:");
                easingBase.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                easingBase.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                // Missing extras default to 0, so the status object is always built even from a
                // sparse intent.
                int installStatus = intent.getIntExtra("install.status", 0);
                long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                long totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L);
                int errorCode = intent.getIntExtra("error.code", 0);
                String packageName = intent.getStringExtra("package.name");
                com.google.android.play.core.install.zza updateFromIntent = new com.google.android.play.core.install.zza(installStatus,
                        bytesDownloaded, totalBytesToDownload, errorCode, packageName);
                easingBase.log("ListenerRegistryBroadcastReceiver.onReceive: %s", updateFromIntent);
                synchronized (listenerRegistryHolder) {
                    // The listeners are iterated from a copy, so a listener can be added or
                    // removed during the loop without breaking it.
                    Iterator it = new HashSet(listenerRegistryHolder.listeners).iterator();
                    while (it.hasNext()) {
                        ListenerRegistration2 listenerRegistration = (ListenerRegistration2) it.next();
                        InstallState installState = listenerRegistration.installState;
                        // States already marked done are skipped. Status 4, 5 and 6 clear pending,
                        // 11 marks the state complete, and every other status leaves it unchanged.
                        if (!installState.done) {
                            int i2 = updateFromIntent.a;
                            if (i2 == 4) {
                                installState.pending = false;
                            } else {
                                if (i2 != 5 && i2 != 6) {
                                    if (i2 == 11) {
                                        installState.markComplete();
                                    }
                                    continue;
                                }
                                installState.pending = false;
                                WaterUtils waterUtils = WaterUtils.instance;
                            }
                        }
                    }
                }
                return;
            case 16:
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) this.target;
                // The flag is set true only on USER_PRESENT and false only on SCREEN_OFF. Any
                // other action, SCREEN_ON included, leaves it as it was.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    screenStateHolder.screenOn = true;
                    return;
                } else {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        screenStateHolder.screenOn = false;
                        return;
                    }
                    return;
                }
            default:
                // This branch handles kind 17 and any kind without its own case, so the target
                // must be a MeasurementRuntime.
                MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.target;
                // A null intent or a null action is logged as an error and otherwise ignored.
                if (intent == null) {
                    AppLogger appLogger = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(appLogger);
                    appLogger.errorLog.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    AppLogger appLogger2 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(appLogger2);
                    appLogger2.errorLog.log("App receiver called with null action");
                    return;
                }
                int hashCode = action.hashCode();
                // The hash comparison is only a quick first filter; equals still decides, so a
                // hash collision cannot pick the wrong branch.
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        AppLogger appLogger3 = measurementRuntime.logger;
                        MeasurementRuntime.checkInitialized(appLogger3);
                        appLogger3.infoLog.log("[sgtm] App Receiver notified batches are available");
                        BackgroundTaskQueue backgroundTaskQueue = measurementRuntime.taskQueue;
                        MeasurementRuntime.checkInitialized(backgroundTaskQueue);
                        backgroundTaskQueue.enqueue(new QueuedTask(this, 5));
                        return;
                    }
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    zzaif.zza();
                    // Trigger work is queued only when the config flag is enabled; otherwise the
                    // broadcast is dropped without logging.
                    if (!measurementRuntime.config.isEnabled(null, ConfigFlags.TRIGGERS_FLAG)) {
                        return;
                    }
                    AppLogger appLogger4 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(appLogger4);
                    appLogger4.infoLog.log("App receiver notified triggers are available");
                    BackgroundTaskQueue backgroundTaskQueue2 = measurementRuntime.taskQueue;
                    MeasurementRuntime.checkInitialized(backgroundTaskQueue2);
                    backgroundTaskQueue2.enqueue(new QueuedTask(measurementRuntime, 6));
                    return;
                }
                // An action that reaches here is one neither branch accepted.
                AppLogger appLogger5 = measurementRuntime.logger;
                MeasurementRuntime.checkInitialized(appLogger5);
                appLogger5.errorLog.log("App receiver called with unknown action");
                return;
        }
    }

}
