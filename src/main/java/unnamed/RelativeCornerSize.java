/*
 * Measures a corner as a fixed fraction of a rectangle's shorter side; equality and hash use only
 * that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectRatioMeasurer {
    public final float relativePercent;

    public RelativeCornerSize(float f) {
        this.relativePercent = f;
    }

    @Override
    public final float measureRatio(RectF rectF) {
        // Example: a 200 by 100 rect with fraction 0.25 gives min(200, 100) * 0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * this.relativePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.relativePercent == ((RelativeCornerSize) obj).relativePercent;
    }

    public float getRelativePercent() {
        return this.relativePercent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.relativePercent)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The percentage is truncated, not rounded: 0.125 becomes (int) 12.5 = 12, passed with "%"
        // to StringFormatter.concat.
        return StringFormatter.concat((int) (getRelativePercent() * 100.0f), "%", sb);
    }
}
