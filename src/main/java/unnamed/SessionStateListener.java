/*
 * A session callback that, once the session is configured, rebuilds the camera pipeline from the
 * stored host, path, config and two stream specs. It then sends every pending frame in the
 * session's frame queue to processing.
 */
package unnamed;

import java.util.HashSet;

public final class SessionStateListener implements SessionCallback {
    public final StreamSpec first;
    public final String host;
    public final String path;
    public final StreamSpec second;
    public final CameraSession session;
    public final CameraConfig config;

    public SessionStateListener(CameraSession cameraSession, String str, String str2, CameraConfig cameraConfig, StreamSpec streamSpec, StreamSpec streamSpec2) {
        this.session = cameraSession;
        this.host = str;
        this.path = str2;
        this.config = cameraConfig;
        this.first = streamSpec;
        this.second = streamSpec2;
    }

    @Override
    public final void onConfigured(CameraDevice device, SessionError error) {
        CameraSession cameraSession = this.session;
        // Both callback arguments are ignored. Nothing happens when the session has no camera.
        if (cameraSession.getCamera() != null) {
            // The old pipeline is cleared before the new one is created and applied, and
            // notifyReset runs only after the new config is in place.
            cameraSession.clearPipeline();
            cameraSession.updateSessionConfig(cameraSession.createPipeline(this.host, this.path, this.config, this.first, this.second));
            cameraSession.notifyReset();
            FrameQueue frameQueue = cameraSession.frameQueue;
            // The main-thread check precedes the replay. Pending frames are taken in HashSet
            // order, which follows no set order.
            ThreadChecker.checkMainThread();
            for (Frame frame : (HashSet<Frame>) frameQueue.pending) {
                frameQueue.process(frame);
            }
        }
    }
}
