/*
 * Links one capture output to its consumer. processOutput builds frame parameters from the stream
 * resolution and the image's crop, rotation and mirror state, and marks the entry's request config
 * as linked. It then asynchronously takes the consumer sink's surface, hands it to a
 * CaptureSurfaceApplier on the camera executor, and attaches a close callback to that future.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class SurfaceOutputNode2 {
    /**
     * Goes into the frame parameters only when the call's config has mirrorEnabled; otherwise null
     * is passed.
     */
    public final SurfaceEdge mirrorMode;
    public final SurfaceProcessor surfaceProcessor;
    public OutputNode outputHolder;

    public SurfaceOutputNode2(SurfaceEdge surfaceEdge, SurfaceProcessor surfaceProcessor) {
        this.mirrorMode = surfaceEdge;
        this.surfaceProcessor = surfaceProcessor;
    }

    public final void processOutput(CaptureRequestConfig captureRequestConfig, Map.Entry entry) {
        // The parameter config supplies the resolution and the mirror toggle. The entry's value is
        // the config that gets validated, linked and consumed.
        CaptureRequestConfig requestConfig = (CaptureRequestConfig) entry.getValue();
        FrameParams frameParams = new FrameParams(captureRequestConfig.getStreamSpec().getResolution(),
                ((ImageInfo) entry.getKey()).getCropRect(),
                captureRequestConfig.mirrorEnabled ? this.mirrorMode : null,
                ((ImageInfo) entry.getKey()).getRotationDegrees(),
                ((SettableImageProxy2) (ImageInfo) entry.getKey()).mirrored);
        int format = ((ImageInfo) entry.getKey()).getFormat();

        requestConfig.getClass();

        // Must run on the main thread. A second processOutput for the same entry config fails the
        // linked-once check.
        ThreadChecker.checkMainThread();
        requestConfig.validate();
        CompatHelpers.checkConditionWithMessage(!requestConfig.linked, "Consumer can only be linked once.");
        requestConfig.linked = true;
        SurfaceOutputSink sink = requestConfig.sink;

        ListenableFuture future = CursorUtils.transformAsync(sink.getSurface(), new CaptureSurfaceApplier(requestConfig, sink, format, frameParams, null), CameraExecutors.getInstance());
        SurfaceEdgeOnClose onClose = new SurfaceEdgeOnClose(5, this, requestConfig);
        ScheduledExecutorService executor = CameraExecutors.getInstance();
        // onClose is wired to the future's completion and dispatched on the same camera executor.
        future.addListener(new DispatchTask(0, future, onClose), executor);
    }

    public SurfaceProcessor getSurfaceProcessor() {
        return this.surfaceProcessor;
    }
}
