package unnamed;

import androidx.compose.ui.unit.Dp;

/**
 * The padding is a Dp kept as a raw float. Equality and hash go through Dp.
 */
public final class ChartDimens {
    public final float padding;

    public ChartDimens(float f) {
        this.padding = f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChartDimens) && Dp.equals_impl0(this.padding, ((ChartDimens) obj).padding);
        }
        return true;
    }

    /**
     * The suffix comes from Kotlin's name mangling for value-class return types.
     */
    public final float getPadding_D9Ej5fM() {
        return this.padding;
    }

    public final int hashCode() {
        return Dp.hashCode_impl(this.padding);
    }

    public final String toString() {
        return StringFormatter.concat("ChartDimens(padding=", Dp.toString_impl(this.padding), ")");
    }
}
