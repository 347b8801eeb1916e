/*
 * Reacts to a capture session error by resetting or resubmitting camera work for the object held
 * in target, with kind choosing how. Three branches rebuild a use case's session config from its
 * current config and attached stream spec and then call notifyReset. Case 2 resends the metering
 * repeating use case to its camera's executor. The default forwards the error to every listener
 * registered on a session config builder, and it is the only branch that uses the config and error
 * parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class TaskAction implements SessionErrorListener {
    /**
     * Branch selector; values outside 0 to 3 reach the forwarding default.
     */
    public final int kind;
    public final Object target;

    public TaskAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(CaptureSessionConfig config, CaptureSessionError error) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                StillCaptureUseCase useCase = (StillCaptureUseCase) this.target;
                // A use case that is not attached to a camera is left untouched, here and in cases
                // 1 and 3.
                if (useCase.getCamera() != null) {
                    MainThreadChecks.checkMainThread();
                    CapturePipeline pipeline = useCase.pipeline;
                    // The pipeline and surface handle are released and their fields cleared before
                    // the new session is built, so the rebuild starts without the old objects.
                    if (pipeline != null) {
                        pipeline.close();
                        useCase.pipeline = null;
                    }
                    SurfaceHandle surfaceHandle = useCase.surfaceHandle;
                    if (surfaceHandle != null) {
                        surfaceHandle.release();
                        useCase.surfaceHandle = null;
                    }
                    useCase.requestManager.abortRequests();
                    useCase.getCameraId();
                    Object[] configs = new Object[1];
                    StillCaptureConfig currentConfig = (StillCaptureConfig) useCase.getCurrentConfig();
                    StreamSpecification attachedStreamSpec = useCase.getAttachedStreamSpec();
                    Objects.requireNonNull(attachedStreamSpec);
                    // The new builder is stored on the use case, and its built config becomes the
                    // only entry of an unmodifiable list passed to updateSessionConfig.
                    configs[0] = (useCase.sessionBuilder = useCase.createCaptureSessionBuilder(currentConfig, attachedStreamSpec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Object firstConfig = configs[0];
                    Objects.requireNonNull(firstConfig);
                    list.add(firstConfig);
                    useCase.updateSessionConfig(Collections.unmodifiableList(list));
                    useCase.notifyReset();
                }
                return;
            }
            case 1: {
                AnalysisUseCase useCase = (AnalysisUseCase) this.target;
                if (useCase.getCamera() != null) {
                    // The guard's restarting flag brackets the whole rebuild: it is set before the
                    // pipeline is cleared and reset only after notifyReset, and flushPending is
                    // called once it is off again.
                    RestartGuard guard = useCase.restartGuard;
                    Objects.requireNonNull(guard);
                    MainThreadChecks.checkMainThread();
                    guard.restarting = true;
                    useCase.clearPipeline(true);
                    Object[] configs = new Object[1];
                    String cameraId = useCase.getCameraId();
                    AnalysisConfig currentConfig = (AnalysisConfig) useCase.getCurrentConfig();
                    StreamSpecification attachedStreamSpec = useCase.getAttachedStreamSpec();
                    Objects.requireNonNull(attachedStreamSpec);
                    configs[0] = (useCase.analysisSessionBuilder = useCase.createAnalysisSessionBuilder(cameraId, currentConfig, attachedStreamSpec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Object firstConfig = configs[0];
                    Objects.requireNonNull(firstConfig);
                    list.add(firstConfig);
                    useCase.updateSessionConfig(Collections.unmodifiableList(list));
                    useCase.notifyReset();
                    RestartGuard guardAfter = useCase.restartGuard;
                    Objects.requireNonNull(guardAfter);
                    MainThreadChecks.checkMainThread();
                    guardAfter.restarting = false;
                    guardAfter.flushPending();
                }
                return;
            }
            case 2: {
                MeteringWatcher watcher = (MeteringWatcher) this.target;
                // The state key is recomputed even when there is no camera task.
                watcher.stateKey = watcher.computeStateKey();
                CameraTask task = watcher.cameraTask;
                if (task != null) {
                    CameraController camera = task.camera;
                    try {
                        // Blocks the calling thread on a future that reports whether
                        // MeteringRepeating is attached; a false result or a failed wait ends the
                        // branch without resubmitting.
                        if (!(Boolean) CommonUtils.getFuture(new CameraTask(camera, 3)).get()) {
                            return;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        CameraLogger.logFailure("Unable to check if MeteringRepeating is attached.", e);
                        return;
                    }
                    CaptureSessionConfig sessionConfig = camera.meteringRepeating.getSessionConfig();
                    UseCaseSettings useCaseConfig = camera.meteringRepeating.getUseCaseConfig();
                    String useCaseId = CameraController.getUseCaseId(camera.meteringRepeating);
                    List captureTypes = Collections.singletonList(CaptureKind.METERING_REPEATING);
                    // Sends the metering repeating use case's current session config and use case
                    // config to the camera executor as an update task.
                    camera.executor.execute(new UseCaseUpdateTask(camera, useCaseId, sessionConfig, useCaseConfig, null, captureTypes, 1));
                }
                return;
            }
            case 3: {
                PreviewUseCase useCase = (PreviewUseCase) this.target;
                if (useCase.getCamera() != null) {
                    // Preview rebuilds through rebuildSession instead of building the session
                    // config inline.
                    useCase.rebuildSession((PreviewSettings) useCase.getCurrentConfig(), useCase.getAttachedStreamSpec());
                    useCase.notifyReset();
                }
                return;
            }
            default: {
                ArrayList listeners = ((CaptureSessionConfigBuilder) this.target).errorListeners;
                // The size is read once, so listeners appended while the loop runs are not called
                // in this pass.
                int size = listeners.size();
                for (int index = 0; index < size; ++index) {
                    SessionErrorListener listener = (SessionErrorListener) listeners.get(index);
                    listener.onError(config, error);
                }
                return;
            }
        }
    }
}
