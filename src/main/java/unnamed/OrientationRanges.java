/*
 * Converts layout bounds into the pair of coordinates along one scroll orientation, optionally
 * reversed.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class OrientationRanges {
    /**
     * Vertical uses (top, bottom) and horizontal uses (start, end); reverse swaps the pair. For
     * example, vertical bounds with top 10 and bottom 50 give (10, 50), or (50, 10) when reversed.
     * Any other orientation goes to FeatureInitializer.throwProtocolException.
     */
    public static Offset2 rangeFor(Orientation orientation, LayoutBounds bounds, boolean reverse) {
        Offset2 range;

        switch (orientation) {
            case Vertical: {
                range = new Offset2(bounds.getTop(), bounds.getBottom());
                break;
            }
            case Horizontal: {
                range = new Offset2(bounds.getStart(), bounds.getEnd());
                break;
            }
            default: {
                FeatureInitializer.throwProtocolException();
                return null;
            }
        }
        if (reverse) {
            return new Offset2(range.getEnd(), range.getStart());
        } else if (!reverse) {
            return range;
        } else {
            FeatureInitializer.throwProtocolException();
            return null;
        }
    }

    public final Offset2 getZero() {
        return Offset2.ZERO;
    }
}
