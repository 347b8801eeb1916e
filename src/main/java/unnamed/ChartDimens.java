package unnamed;

/**
 * The padding is a Dp kept as a raw float (Kotlin callers pass 4.dp.value and read padding.dp).
 * Equality and hash go through the float, as Dp's own do.
 */
public final class ChartDimens {
    public final float padding;

    public ChartDimens(float f) {
        this.padding = f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChartDimens) && Float.compare(this.padding, ((ChartDimens) obj).padding) == 0;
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
        return Float.hashCode(this.padding);
    }

    public final String toString() {
        return "ChartDimens(padding=" + this.padding + ".dp)";
    }
}
