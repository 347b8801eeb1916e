/*
 * Captures a time picker's state, modifier, colors and changed mask. On invoke it calls one of
 * three TimePickerKt functions chosen by kind, passing the Composer and the unboxed Integer
 * argument. The four-argument constructor fixes kind at 1, while the five-argument constructor
 * takes kind explicitly.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TimePickerLambda implements SuspendFunction2 {
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final TimePickerState state;
    /**
     * 0 selects K and 1 selects i; any other value, negatives included, selects e.
     */
    public final int kind;
    public final int changedFlags;

    public TimePickerLambda(Modifier modifier, TimePickerColors timePickerColors, TimePickerState timePickerState, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.state = timePickerState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Unboxing the Integer throws NullPointerException if the argument is null.
                return TimePickerKt.K(this.state, this.modifier, this.colors, (Composer) composer, this.changedFlags, ((Integer) changed).intValue());
            case 1:
                return TimePickerKt.i(this.state, this.modifier, this.colors, (Composer) composer, this.changedFlags, ((Integer) changed).intValue());
            default:
                return TimePickerKt.e(this.state, this.modifier, this.colors, (Composer) composer, this.changedFlags, ((Integer) changed).intValue());
        }
    }

    /**
     * The argument order differs from the other constructor: here state comes before colors.
     */
    public TimePickerLambda(Modifier modifier, TimePickerState state, TimePickerColors colors, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }
}
