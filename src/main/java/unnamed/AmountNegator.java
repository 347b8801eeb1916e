/*
 * Wraps a measurer in a NegatedAmount holding the negated amount read from the source, but returns
 * RelativeCornerSize inputs unchanged.
 */
package unnamed;

public final class AmountNegator {
    public final WaterAmountSource source;

    public AmountNegator(WaterAmountSource source) {
        this.source = source;
    }

    public RectRatioMeasurer negate(RectRatioMeasurer input) {
        if (input instanceof RelativeCornerSize) {
            return input;
        }
        return new NegatedAmount(-WaterAmountSource.amountOf(source), input);
    }
}
