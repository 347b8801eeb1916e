/*
 * Supplies the result of ComposeJvmNames.box_impl on min(size / 2, limit); for example, size 40
 * with limit 16 gives min(20, 16) = 16.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class HalfSizeDpProvider implements Function0 {
    public final float size;
    public final float limit;

    public HalfSizeDpProvider(float f, float f2) {
        this.size = f;
        this.limit = f2;
    }

    @Override
    public final Object invoke() {
        return ComposeJvmNames.box_impl(Math.min(this.size / 2.0f, this.limit));
    }
}
