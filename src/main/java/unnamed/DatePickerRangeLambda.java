/*
 * Holds a target, nine captured arguments and a changed mask, and when invoked with a Composer and
 * an Integer passes all of them, in that order, to one of two library functions chosen by kind.
 * Kind 0 casts the target to ComposableLambdaImpl; every other kind casts it to LazyListState and
 * casts the nine arguments to the date range picker's parameter types. An argument of the wrong
 * type therefore fails only at invoke, with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DatePickerRangeLambda implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final int changed;

    /**
     * The first argument becomes the target, the next nine fill arg1 to arg9 in order, and kind
     * comes last, after changed.
     */
    public DatePickerRangeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, int changed, int kind) {
        this.kind = kind;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
        this.arg6 = obj7;
        this.arg7 = obj8;
        this.arg8 = obj9;
        this.arg9 = obj10;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ComposableLambdaImpl.i((ComposableLambdaImpl) target, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return DateRangePickerKt.b((LazyListState) target, (Long) this.arg1, (Long) this.arg2, (SuspendFunction2) this.arg3, (c44) this.arg4, (CalendarModel) this.arg5, (b85) this.arg6, (DatePickerFormatter) this.arg7, (SelectableDates) this.arg8, (DatePickerColors) this.arg9, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
