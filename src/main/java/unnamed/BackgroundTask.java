/*
 * Runs one of several jobs on a background thread, picked by the action code fixed in the
 * constructor. The reminder branch drains the callbacks queued in DispatcherSchedule.pendingJobs,
 * reads the reminder type from the stored settings, and calls the matching DispatcherSchedule
 * reschedule routine. It then posts every drained callback to the main handler, even when
 * rescheduling fails.
 */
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
 * One Runnable serves several app jobs; the action code chosen at construction picks the branch
 * that run executes (20 nutrient logs, 21 widget refresh, 22 reminder rescheduling). The R8-merged
 * library jobs that shared this class (app-event flushing, purchase logging, model cache, crash
 * shield) are left to their libraries.
 */
public final class BackgroundTask implements Runnable {
    public final int action;

    public BackgroundTask(int action) {
        this.action = action;
    }


    private final void releaseResources() {
    }

    private final void stopTimers() {
    }

    @Override
    public final void run() {
        int count = this.action;
        // Codes 11, 12 and 20 to 22 have a case; any other value throws.
        switch(count) {
            case 11:
            case 12:
                // Camera refresh hand-off: nothing left to run on the executor.
                return;
            case 20:
                NutrientLogHelper.rebuildNutrientLogs();
                break;
            case 21:
                WidgetRefresher.refreshWidgets();
                break;
            case 22:
                ArrayList pendingCallbacks;
                ArrayList runnArr = DispatcherSchedule.pendingJobs;
                // The flag reset, the copy and the clear all run under the list's lock, so no job
                // can be queued between the copy and the clear and then be dropped.
                synchronized (runnArr) {
                    DispatcherSchedule.isScheduled = false;
                    pendingCallbacks = new ArrayList<>(runnArr);
                    runnArr.clear();
                }
                try {
                    ReminderSettingModel settingModel = ReminderSettingModel.Companion
                            .convertJsonToObj(ProfileSettingsRepository.Companion
                                    .getInstance().getOtherSettingsJson());
                    // The previous notification id is reset to -1 before any reminders are
                    // rescheduled.
                    AppPreferences.instance.setPreviousNotiId(-1);
                    // Each ReminderType raw value is tested in turn; a stored type that matches
                    // none of the three changes no alarms, but the callbacks still run.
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
                    int size = pendingCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Function0 callback = (Function0) pendingCallbacks.get(i);
                        // Each callback runs later on the main thread, and only after rescheduling
                        // has been tried.
                        DispatcherSchedule.mainHandler.post(callback::invoke);
                    }
                }
                break;
            default:
                throw new IllegalStateException("No background task for action " + count);
        }
    }
}
