/*
 * Captures the arguments of one of two composable calls so that a later invoke with a Composer and
 * an Integer replays it. The constructor chosen sets kind: the first stores a row header's
 * modifier, title, application, typeface and sizes, the second stores date-picker defaults, a
 * selected Long and a formatter. The generic first, second and third fields hold a different type
 * for each kind and are cast back in invoke, so each constructor and its switch case must agree on
 * which value sits in which field.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ComposeCallWrapper implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int intArg;
    public final Object third;
    public final Modifier modifier;
    public final long longArg;
    public final int changedFlags;
    public final int flags;

    public ComposeCallWrapper(Modifier modifier, String first, WMApplication second, int intArg, long longArg, Typeface third, int changedFlags, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.longArg = longArg;
        this.third = third;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public ComposeCallWrapper(DatePickerDefaults first, Long second, int intArg, DatePickerFormatter third, Modifier modifier, long longArg, int changedFlags, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = third;
        this.modifier = modifier;
        this.longArg = longArg;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
    // Any kind other than 0 takes the date-picker path; the two constructors only ever set kind to
    // 0 or 1.
    switch (this.kind) {
        case 0: {
            String title = (String) this.first;
            WMApplication applicationData = (WMApplication) this.second;
            Typeface typeface = (Typeface) this.third;
            // A p1 that is not a Composer fails here with ClassCastException.
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            // The stored changedFlags get their lowest bit set and pass through updateChangedFlags
            // before reaching the row header; p2 is only checked to be a non-null Integer and is
            // otherwise unused.
            CommonViewKt.RowHeaderView_h_CvTLo(this.modifier, title, applicationData, this.intArg, this.longArg, typeface, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
            return UnitSingleton.INSTANCE;
        }

        default: {
            DatePickerDefaults pickerDefaults = (DatePickerDefaults) this.first;
            Long selected = (Long) this.second;
            DatePickerFormatter formatter = (DatePickerFormatter) this.third;
            Composer composer = (Composer) p1;
            int key = (Integer) p2;
            // Unlike case 0, this case returns the helper's result as is, hands p2's integer on as
            // the last argument and passes changedFlags unchanged.
            return DatePickerDefaults.a(pickerDefaults, selected, this.intArg, formatter, this.modifier, this.longArg, this.changedFlags, this.flags, composer, key);
        }
    }
}
}
