/*
 * A two-argument Compose callback that holds a chip's content, colors, enabled flag and a
 * three-argument function. On invoke it passes them, with the composer and the changed value, to
 * ChipKt.h when kind is 0 and to ChipKt.b for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.runtime.Composer;

public final class ChipLambdaWrapper implements Function2 {
    public final int kind;
    public final Function2 content;
    public final ChipColors colors;
    public final boolean enabled;
    public final Function3 interactionSource;

    public ChipLambdaWrapper(Function2 content, ChipColors colors, boolean enabled, Function3 interactionSource, int kind) {
        this.kind = kind;
        this.content = content;
        this.colors = colors;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            default: {
                return ChipKt.b(this.content, this.colors, this.enabled, this.interactionSource, (Composer)composer, (Integer)changed);
            }
            // This case is empty, so kind 0 leaves the switch and reaches the ChipKt.h call.
            case 0: 
        }
        return ChipKt.h(this.content, this.colors, this.enabled, this.interactionSource, (Composer)composer, (Integer)changed);
    }
}
