/*
 * Supplies one value from a TimePickerState on demand, computing it again on each invoke call.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class TimePickerValueSupplier implements Function0 {
    // Selects which time picker value invoke computes.
    public final int kind;
    public final TimePickerState state;

    public TimePickerValueSupplier(int kind, TimePickerState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each call their own TimePickerKt function; every other kind, negative
        // included, uses F.
        switch (this.kind) {
            case 0:
                return TimePickerKt.f(this.state);
            case 1:
                return TimePickerKt.b(this.state);
            case 2:
                return TimePickerKt.j(this.state);
            default:
                return TimePickerKt.F(this.state);
        }
    }
}
