package unnamed;

/**
 * Immutable axis display settings. The three colours are packed Compose Color values held as
 * longs (Kotlin callers pass color.value.toLong() and read back Color(x.toULong())).
 */
public final class AxisConfig2 {
    public final boolean showAxis;
    public final boolean showUnitLabels;
    public final boolean showXLabels;
    public final long xAxisColor;
    public final long yAxisColor;
    public final long textColor;

    public AxisConfig2(boolean showAxis, boolean showUnitLabels, boolean showXLabels, long xAxisColor, long yAxisColor, long textColor) {
        this.showAxis = showAxis;
        this.showUnitLabels = showUnitLabels;
        this.showXLabels = showXLabels;
        this.xAxisColor = xAxisColor;
        this.yAxisColor = yAxisColor;
        this.textColor = textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AxisConfig2) {
                AxisConfig2 config = (AxisConfig2)other;
                // All six fields are compared, and the colours compare their packed
                // values, so two configs match only when every flag and colour matches.
                if (this.showAxis == config.showAxis && this.showUnitLabels == config.showUnitLabels && this.showXLabels == config.showXLabels && this.xAxisColor == config.xAxisColor && this.yAxisColor == config.yAxisColor && this.textColor == config.textColor) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean getShowAxis() {
        return this.showAxis;
    }

    public final boolean getShowUnitLabels() {
        return this.showUnitLabels;
    }

    public final boolean getShowXLabels() {
        return this.showXLabels;
    }

    public final long getTextColor_0d7_KjU() {
        return this.textColor;
    }

    public final long getXAxisColor_0d7_KjU() {
        return this.xAxisColor;
    }

    public final long getYAxisColor_0d7_KjU() {
        return this.yAxisColor;
    }

    // The axis is never dashed, so a constant false takes its place in the hash
    @Override
    public int hashCode() {
        // This uses only fields that equals compares, so equal configs always hash alike. The hash
        // of textColor is added on top of the mixed result.
        return Long.hashCode(this.textColor) + GeneratedUtils.hashColor(GeneratedUtils.hashColor(mixBoolean(mixBoolean(mixBoolean(Boolean.hashCode(this.showAxis) * 31, 31, false), 31, this.showUnitLabels), 31, this.showXLabels), 31, this.xAxisColor), 31, this.yAxisColor);
    }

    // One add-then-multiply hash step for a flag, as GeneratedUtils.hashColor does for a colour.
    private static int mixBoolean(int hash, int prime, boolean value) {
        return (hash + Boolean.hashCode(value)) * prime;
    }

    @Override
    public String toString() {
        // Colours print as their packed value in hex (Color's own toString is not callable from Java).
        String xAxisText = Long.toHexString(this.xAxisColor);
        String yAxisText = Long.toHexString(this.yAxisColor);
        String textColorText = Long.toHexString(this.textColor);
        // This reports isAxisDashed=false to match the constant mixed into hashCode.
        return "AxisConfig(showAxis=" + this.showAxis + ", isAxisDashed=false, showUnitLabels=" + this.showUnitLabels + ", showXLabels=" + this.showXLabels + ", xAxisColor=" + xAxisText + ", yAxisColor=" + yAxisText + ", textColor=" + textColorText + ")";
    }
}
