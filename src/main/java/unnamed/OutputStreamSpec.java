/*
 * Describes one output stream: capture type, dynamic range, resolution, expected frame-rate range,
 * implementation options and whether ZSL is disabled.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

public abstract class OutputStreamSpec {
    public static final Range ZERO_RANGE;

    static {
        Integer zero;
        // A range from 0 to 0, with one boxed zero used as both ends.
        ZERO_RANGE = new Range<>(zero = 0, zero);
    }

    public abstract CaptureKind getCaptureType();
    public abstract DynamicRangeInfo getDynamicRange();
    public abstract Range<Integer> getExpectedFrameRateRange();
    public abstract ConfigOptions getImplementationOptions();
    public abstract Size getResolution();
    public abstract boolean getZslDisabled();
}
