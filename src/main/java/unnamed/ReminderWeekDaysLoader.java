/*
 * Runs coroutine work for a ReminderViewModel. Mode 0 rebuilds the view model's week-day list from
 * its reminder settings, and any other mode refreshes its advanced-reminder flag from the feature
 * lock. Each invoke call builds a fresh instance through create, which keeps the mode, then runs
 * invokeSuspend on it at once and returns Unit. Neither branch suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body run for a {@link ReminderViewModel}: mode 0 rebuilds the week-day list from the
 * reminder settings, any other mode updates the advanced-reminder flag.
 */
public final class ReminderWeekDaysLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The code treats 0 as the week-day rebuild and every other value as the advanced-reminder
     * update.
     */
    public final int mode;
    public final ReminderViewModel viewModel;

    public ReminderWeekDaysLoader(ReminderViewModel viewModel,
                                  Continuation continuation,
                                  int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any non-zero mode becomes 1 in the copy, which still takes the same default branch.
        int i = this.mode;
        ReminderViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                return new ReminderWeekDaysLoader(viewModel, continuation, 0);
            default:
                return new ReminderWeekDaysLoader(viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = this.mode;
        Unit unitSingleton = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((ReminderWeekDaysLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            default:
                ((ReminderWeekDaysLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.mode;
        Unit unitSingleton = Unit.INSTANCE;
        ReminderViewModel viewModel = this.viewModel;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                // If the coroutine was resumed with a failure, this rethrows it before any state
                // is touched.
                ResultKt.throwOnFailure(result);

                ReminderSettingModel reminderSettingObj = viewModel.getReminderSettingObj();
                List weekDaysToInclude;
                // A null settings object or a null day list counts as an empty list, so every
                // weekday comes out unselected.
                if (reminderSettingObj == null || (weekDaysToInclude = reminderSettingObj.getWeekDaysToInclude()) == null) {
                    weekDaysToInclude = EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();

                // One item is added per Weekday entry, in entry order. An item is selected when
                // its raw value is in the settings list; for example, a list of [1, 3] selects
                // only the weekdays whose raw values are 1 and 3.
                Iterator it = Weekday.getEntries().iterator();
                while (it.hasNext()) {
                    Weekday weekday = (Weekday) it.next();
                    boolean selected = weekDaysToInclude.contains(new Integer(weekday.getRawValue()));
                    arrayList.add(new WeekDayItem(weekday, selected));
                }
                SnapshotStateList snapshotStateList = viewModel.weekDayList;
                // Clearing and refilling the same SnapshotStateList updates it in place, so
                // readers keep the same list object.
                snapshotStateList.clear();
                snapshotStateList.addAll(arrayList);
                return unitSingleton;
            default:
                ResultKt.throwOnFailure(result);
                // The flag is set to the current lock state of the advanced-reminder product.
                viewModel.advancedReminder.setValue(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER));
                return unitSingleton;
        }
    }
}
