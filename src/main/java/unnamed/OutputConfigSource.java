/*
 * Declares a list of ImageInfo output configs and one CaptureRequestConfig for subclasses to
 * provide.
 */
package unnamed;

import java.util.List;

public abstract class OutputConfigSource {

    public abstract List<ImageInfo> getOutConfigs();

    public abstract CaptureRequestConfig getSurfaceEdge();
}
