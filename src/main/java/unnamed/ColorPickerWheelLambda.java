/*
 * Captures the arguments of a color picker wheel call so it can be re-run with a Composer. invoke
 * forwards them to ColorWheelKt.ColorPickerWheel_942rkJo and returns vxa.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColorPickerWheelLambda implements f44 {
    public final float radius;
    public final androidx.compose.ui.Modifier modifier;
    public final float strokeWidth;
    public final c44 onColorChanged;
    public final int changedFlags;
    public final int changedFlags1;

    public ColorPickerWheelLambda(float radius, androidx.compose.ui.Modifier modifier, float strokeWidth, c44 onColorChanged, int changedFlags, int changedFlags1) {
        this.radius = radius;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.onColorChanged = onColorChanged;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is set on changedFlags before updateChangedFlags processes it, while changedFlags1
        // passes unchanged; the Integer from the second argument is unboxed and then discarded.
        ColorWheelKt.ColorPickerWheel_942rkJo(this.radius, this.modifier, this.strokeWidth, this.onColorChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
        return vxa.a;
    }
}
