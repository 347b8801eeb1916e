/*
 * One Function0 class stands in for five zero-argument lambdas. Each constructor fixes kind and
 * stores its captures in the shared arg0, arg1, arg2 and flag fields, and invoke switches on kind
 * and casts them back. Kind 0 applies a time-picker choice to a date, kinds 1 to 3 delegate to
 * library helpers and return their results, and kind 4 applies dark mode or a theme. Kinds 0 and 4
 * return EmptyResult.INSTANCE.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material.pullrefresh.PullRefreshStateKt;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class SwitchableFunction0 implements Function0 {
    public final int kind;
    public final Object arg0;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;

    public SwitchableFunction0(TimePickerState state, Date currentDate, boolean z, OneArgCallback onSelectionChange) {
        this.kind = 0;
        this.arg0 = state;
        this.arg1 = currentDate;
        this.flag = z;
        this.arg2 = onSelectionChange;
    }

    public SwitchableFunction0(MutableState mutableState, String str, OneArgCallback onSelectionChange, boolean z) {
        this.kind = 1;
        this.arg0 = mutableState;
        this.arg1 = str;
        this.arg2 = onSelectionChange;
        this.flag = z;
    }

    /**
     * Builds kind 4, which invoke reaches through its default branch.
     */
    public SwitchableFunction0(boolean z, ThemeModeItem themeModeItem, PremiumActions baseActivity, String str, Function0 function0) {
        this.kind = 4;
        this.flag = z;
        this.arg0 = baseActivity;
        this.arg1 = str;
        this.arg2 = function0;
    }

    public SwitchableFunction0(boolean z, TextStyle textStyle, TextStyle profileTabPaddingValues, State contentControlMinHeightState) {
        this.kind = 2;
        this.flag = z;
        this.arg0 = textStyle;
        this.arg1 = profileTabPaddingValues;
        this.arg2 = contentControlMinHeightState;
    }

    public SwitchableFunction0(PullRefreshState state, boolean z, ParagraphOptions paragraphOptions, ParagraphOptions paragraphOptions2) {
        this.kind = 3;
        this.arg0 = state;
        this.flag = z;
        this.arg1 = paragraphOptions;
        this.arg2 = paragraphOptions2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        Object obj3 = this.arg0;
        boolean z = this.flag;
        int i = this.kind;
        Object obj4 = EmptyResult.INSTANCE;
        switch (i) {
            case 0:
                TimePickerState timePickerState = (TimePickerState) obj3;
                Date date = (Date) obj2;
                OneArgCallback function1 = (OneArgCallback) obj;
                int hour = timePickerState.getHour();
                int minute = timePickerState.getMinute();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the seconds and
                // milliseconds stay as they were in date.
                calendar.set(11, hour);
                calendar.set(12, minute);
                DateUtils2 dateUtils = DateProvider.dateUtils;
                // A time later than now on today's date is clamped to the current time
                if (DateUtils3.isEqual(dateUtils.getCurrentDate(), dateUtils.formatDate(dateUtils.getDateForamt(), calendar.getTime())) && z) {
                    // A time equal to now or earlier passes through unchanged. For example,
                    // picking 18:30 at 14:05 today yields 14:05, while 09:00 stays 09:00.
                    if (calendar.getTime().compareTo(new Date()) <= 0) {
                        function1.invoke(calendar);
                    } else {
                        // Only the hour and minute are taken from now, so the seconds from date
                        // remain and the result can still lie slightly after now.
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(new Date());
                        calendar.set(11, calendar2.get(11));
                        calendar.set(12, calendar2.get(12));
                        function1.invoke(calendar);
                    }
                } else {
                    // Other dates, or an unset flag, accept any picked time, future ones included.
                    function1.invoke(calendar);
                }
                break;
            case 1:
                // Kinds 1 to 3 return whatever the delegate returns instead of EmptyResult.
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i((MutableState) obj3, (String) obj2, (OneArgCallback) obj, z);
            case 2:
                return NavigationItemKt.p(z, (TextStyle) obj3, (TextStyle) obj2, (State) obj);
            case 3:
                return PullRefreshStateKt.a((PullRefreshState) obj3, z, (ParagraphOptions) obj2, (ParagraphOptions) obj);
            default:
                PremiumActions baseActivity = (PremiumActions) obj3;
                String str = (String) obj2;
                Function0 function0 = (Function0) obj;
                // With flag set, this marks a dark-mode refresh and records that the system and
                // app modes differ before applying the dark mode named by str. Otherwise it
                // applies theme 1 with the activity and function0.
                if (z) {
                    WaterUtils waterUtils = WaterUtils.instance;
                    waterUtils.setDarkModeRefresh(true);
                    waterUtils.setSystemAndAppModeSame(false);
                    PremiumActions.applyDarkMode(str);
                    break;
                } else {
                    PremiumActions.applyTheme(1, baseActivity, function0);
                    break;
                }
        }
        return obj4;
    }
}
