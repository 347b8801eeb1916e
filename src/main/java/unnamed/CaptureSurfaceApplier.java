/*
 * Turns a Surface into a future-backed output node. It prepares the sink, then wraps the surface
 * in a SurfaceOutputNode together with the captured request configuration, format, frame
 * parameters and sensor data. It registers cleanup for when that node closes, hands the node to
 * the sink and returns it as a future.
 */
package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureSurfaceApplier implements FutureFunction {
    public final SurfaceOutputSink outputConsumer;
    public final CaptureRequestConfig sourceConfig;
    public final int format;
    public final FrameParams cameraParams;
    public final SensorInfo sensorCalibration;

    public CaptureSurfaceApplier(
            CaptureRequestConfig sourceConfig,
            SurfaceOutputSink outputConsumer,
            int format,
            FrameParams cameraParams,
            SensorInfo sensorCalibration) {
        this.sourceConfig = sourceConfig;
        this.outputConsumer = outputConsumer;
        this.format = format;
        this.cameraParams = cameraParams;
        this.sensorCalibration = sensorCalibration;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SurfaceOutputSink out = outputConsumer;
        Surface surface = (Surface) obj;
        CaptureRequestConfig src = sourceConfig;
        // Both getClass calls only force a NullPointerException if the config or the surface is
        // null.
        src.getClass();
        surface.getClass();

        try {
            out.prepare();
        } catch (CaptureException e) {
            // A prepare failure is returned as a failed future instead of being thrown, so callers
            // see it through the future chain and no node is built.
            return new FailedFuture(e);
        }

        // Build the node with all configuration
        SurfaceOutputNode node = new SurfaceOutputNode(
                surface,
                src.getTargets(),
                format,
                src.resolutionSource.getResolution(),
                cameraParams,
                sensorCalibration,
                src.transform);

        node.getCloseFuture().addListener(
                new ConsumerCleanupTask(out, 1),
                DirectExecutor2.getInstance());

        // Hand the node to the sink
        out.setConsumer(node);

        // Convert the node to a Future
        return CursorUtils.toFuture(node);
    }
}
