/*
 * Turns a float from a range slider into a boolean result. It calls one of two SliderKt functions
 * with the stored range and slider state, and the stored kind chooses which one.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

public final class SliderValueChangeHandler implements Function1 {
    public final int kind;
    public final ComparableRange range;
    public final RangeSliderState rangeState;

    public SliderValueChangeHandler(ComparableRange comparableRange, RangeSliderState rangeSliderState, int i) {
        this.kind = i;
        this.range = comparableRange;
        this.rangeState = rangeSliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        // Kind 0 calls x and any other kind calls m. The argument must be a Float, or the cast
        // fails.
        switch (this.kind) {
            case 0:
                z = SliderKt.x(this.range, this.rangeState, ((Float) obj).floatValue());
                break;
            default:
                z = SliderKt.m(this.range, this.rangeState, ((Float) obj).floatValue());
                break;
        }
        return Boolean.valueOf(z);
    }
}
