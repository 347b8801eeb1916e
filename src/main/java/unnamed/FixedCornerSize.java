/*
 * Corner size fixed in absolute units, clamped to what a rectangle can hold.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements RectRatioMeasurer {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float measureRatio(RectF bounds) {
        // Result is size clamped between 0 and half the shorter side: for 100 by 40 bounds, size
        // 30 gives 20 and size -5 gives 0.
        float min = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        if (this.size < 0.0f) {
            return 0.0f;
        }
        return this.size > min ? min : this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize otherCornerSize = (FixedCornerSize) other;
        return this.size == otherCornerSize.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
