/*
 * Keeps a per-format cache of camera output sizes. The sizes come from a stream configuration map
 * and pass through an adjuster before they are cached. getOutputSizes checks the cache by format.
 * On a miss it queries the wrapped map, adjusts the array, stores it and returns a clone.
 * getOutputFormats asks the wrapper and also returns a clone. Callers can change returned arrays
 * without touching the cached copies.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.HashMap;

public final class CameraStreamSizes {
    /**
     * Keyed by the boxed format int, holding the adjusted Size array; only getOutputSizes writes
     * it.
     */
    public final HashMap outputSizesCache = new HashMap<>();
    public final HashMap otherSizesCache = new HashMap<>();
    public final CameraStreamConfigurationWrapper configuration;
    public final ChartListenerHolder outputSizeAdjuster;

    public CameraStreamSizes(StreamConfigurationMap map, ChartListenerHolder outputSizeAdjuster) {
        new HashMap<>();
        configuration = new CameraStreamConfigurationWrapper(map);
        this.outputSizeAdjuster = outputSizeAdjuster;
    }

    public final Size[] getOutputSizes(int format) {
        Integer key = format;
        HashMap cache = this.outputSizesCache;
        // A stored null is returned as null before any clone is attempted, since cloning null
        // would throw.
        if (cache.containsKey(key)) {
            if ((Size[]) cache.get(format) == null) {
                return null;
            }
            return (Size[]) ((Size[]) cache.get(format)).clone();
        }
        Size[] outputSizes = configuration.streamConfigurationMap.getOutputSizes(format);
        // A null or empty array is logged and returned as is, without caching, so the next call
        // for that format queries the map again.
        if (outputSizes != null && outputSizes.length != 0) {
            // The adjuster receives both the raw sizes and the format; its result is what gets
            // cached.
            Size[] sizes = outputSizeAdjuster.adjustOutputSizes(outputSizes, format);
            cache.put(format, sizes);
            return (Size[]) sizes.clone();
        }
        Logger3.e("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
        return outputSizes;
    }

    public int[] getOutputFormats() {
        int[] outputFormats = configuration.getOutputFormats();
        if (outputFormats == null) {
            return null;
        }
        return (int[]) outputFormats.clone();
    }
}
