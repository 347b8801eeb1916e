/*
 * Runs an add-reminder request as a coroutine body. It checks the hour and minute, then reads the
 * user's reminder type from profile settings. On valid input it returns an AddReminderResult
 * holding a mode label, a zero-padded 24-hour time and a message built around a 12-hour time. Only
 * the static type stores a reminder and enqueues a sync, and only that path reports true. Interval
 * and other types store nothing and report false with guidance. An invalid time throws
 * AppFunctionInvalidArgumentException before settings are read.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult;

import androidx.appfunctions.AppFunctionInvalidArgumentException;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied into each fresh instance by create.
     */
    public final int $hour;
    public final int $minute;

    public AddReminderCoroutine(int hour, int minute, Continuation continuation) {
        super(2, continuation);
        this.$hour = hour;
        this.$minute = minute;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddReminderCoroutine(this.$hour, this.$minute, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance for the given continuation and runs it at once with
        // Unit, so no instance state is shared between calls.
        return ((AddReminderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            int hour = this.$hour;
            // Bounds are inclusive 0 to 23, so -1 or 24 fails here, before the minute check or any
            // settings read.
            if (hour < 0 || hour >= 24) {
                throw new AppFunctionInvalidArgumentException("hour must be 0\u201323, got: " + hour);
            }
            int minute = this.$minute;
            if (minute < 0 || minute >= 60) {
                throw new AppFunctionInvalidArgumentException("minute must be 0\u201359, got: " + minute);
            }
            ProfileSettingsRepository.Companion companion = ProfileSettingsRepository.Companion;
            int reminderType = companion.getInstance().getReminderType();
            ReminderType staticType = ReminderType.STATIC;
            // The label is tried as static, then interval, then water level; a raw value matching
            // none of them is labelled Static.
            String modeName = reminderType == staticType.getRawValue() ? "Static" : null;
            ReminderType intervalType = ReminderType.INTERVAL;
            if (modeName == null) {
                modeName = reminderType == intervalType.getRawValue() ? "Interval" : null;
                if (modeName == null) {
                    modeName = reminderType == ReminderType.WATER_LEVEL.getRawValue() ? "Water Level" : "Static";
                }
            }
            // Example: hour 13 and minute 5 give "13:05"; hour 0 and minute 5 give "00:05".
            String time24 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
            // An hour12 of 0 is shown as 12: hour 0 gives "12:05 AM", hour 12 gives "12:05 PM",
            // and hour 13 gives "1:05 PM".
            int hour12 = hour % 12;
            String period = hour < 12 ? "AM" : "PM";
            String timeDisplay = String.format("%d:%02d %s", Arrays.copyOf(new Object[]{Integer.valueOf(hour12 == 0 ? 12 : hour12), Integer.valueOf(minute), period}, 3));
            // The reminder is stored first and a sync is enqueued after it.
            if (reminderType == staticType.getRawValue()) {
                ReminderStore reminderStore = ReminderStores.reminderStore;
                ReminderStore.createReminderAt(hour, minute);
                DispatcherSchedule reminderScheduler = AppExecutors.lock;
                DispatcherSchedule.enqueueSync();
                return new AddReminderResult(modeName, time24, "✅ Reminder set for " + timeDisplay + " — I'll nudge you to drink water then. 💧", true);
            }
            if (reminderType == intervalType.getRawValue()) {
                return new AddReminderResult(modeName, time24, "⏱️ You're using Interval reminders, so WaterMinder reminds you automatically every set interval — specific times aren't used. To add a reminder at " + timeDisplay + ", switch your reminder type to Static in Settings → Reminders. 💧", false);
            }
            // Reached by the water-level type and by any unrecognised type; nothing is stored.
            return new AddReminderResult(modeName, time24, "🌊 You're using Water Level (smart) reminders, which adapt to your intake — specific times aren't used. To add a reminder at " + timeDisplay + ", switch to Static reminders in Settings → Reminders. 💧", false);
        } catch (Throwable thrown) {
            // Any failure, including the argument checks above, escapes unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
