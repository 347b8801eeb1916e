/*
 * A composable lambda that draws a progress indicator. classId picks the Material or the Material
 * 3 ProgressIndicatorKt. The captured float, modifier, two longs and two ints are passed on
 * unchanged, together with the Composer and the change flags.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressIndicatorContent implements TwoArgFunction {
    public final int classId;
    public final long $additionalInfo;
    public final int $errorCode;
    public final long $errorMsg;
    public final int $extra;
    public final Modifier $flags;
    public final float $packageName;

    public ProgressIndicatorContent(float f, int i, int i2, int i3, long j, long j2, Modifier modifier) {
        // 0 selects the Material version; any other value selects Material 3.
        this.classId = i3;
        this.$packageName = f;
        this.$flags = modifier;
        this.$additionalInfo = j;
        this.$errorMsg = j2;
        this.$errorCode = i;
        this.$extra = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                // p1 carries the Compose change flags as a boxed Integer.
                return ProgressIndicatorKt.b(this.$packageName, this.$flags, this.$additionalInfo, this.$errorMsg, this.$errorCode, this.$extra, (Composer) p0, ((Integer) p1).intValue());
            default:
                return androidx.compose.material3.ProgressIndicatorKt.k(this.$packageName, this.$flags, this.$additionalInfo, this.$errorMsg, this.$errorCode, this.$extra, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
