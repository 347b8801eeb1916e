package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.firebase.components.ComponentRegistrar;
import com.superwall.sdk.store.AutomaticPurchaseController;

import java.io.EOFException;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * One class serves several callback interfaces. The kind value picks what invoke and releaseImage
 * do, so each handler must be built with the kind its use expects.
 */
public final class MultiHandler implements ValueCallback,
        AcknowledgePurchaseResponseListener,
        SurfaceRequestHandler,
        CancellationHandle,
        ImageReaderListener,
        DoubleFunction,
        RegistrarProcessor {
    public final int kind;

    /**
     * The source argument is not stored; only the kind value is kept.
     */
    public MultiHandler(HandlerSource source, int i) {
        kind = i;
    }// source ignored

    @Override
    public double invoke(double d) {
        // Kinds 22 to 26 each pick one ColorSpaces function. Every other kind falls through to
        // ColorSpaces.d.
        return switch (kind) {
            case 22 -> ColorSpaces.a(d);
            case 23 -> ColorSpaces.e(d);
            case 24 -> ColorSpaces.f(d);
            case 25 -> ColorSpaces.c(d);
            case 26 -> ColorSpaces.b(d);
            default -> ColorSpaces.d(d);
        };
    }

    public MultiHandler(int i) {
        kind = i;
    }


    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The message names the stream object and the count its read returned, so a read that returned
     * -2 is reported as -2.
     */
    public static void throwInvalidReadResult(int i, Object o) {
        String msg = String.valueOf(o) +
                "#read(byte[]) returned invalid result: " + i + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(msg);
    }

    public static void throwIllegalStateWithCode(int i, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(i).toString().toString());
    }

    public static void appendAndThrowIllegalArgument(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public static void throwAssertion(Object o) {
        throw new AssertionError(o);
    }

    public static void throwIllegalStateWithPrefix(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString().toString());
    }

    public static void throwIllegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void throwClassCast(String prefix, Object o, Object o2, Object o3) {
        String message = new StringBuilder(prefix).append(o).append(o2).append(o3).toString();
        throw new ClassCastException(message);
    }

    /**
     * EOFException is a checked exception. Passing it through sneakyThrow lets this method throw
     * it without declaring it.
     */
    public static void throwEndOfStream() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNegativeValue(int i, Object o) {
        throw new IllegalArgumentException(o + " cannot be negative but was: " + i);
    }

    public static void throwIllegalArgumentFor(Object o) {
        throw new IllegalArgumentException(o.toString());
    }

    public static void throwWrappedError(Object o, String s) {
        throw new FormatException(new StringBuilder(s).append(o.toString()).toString());
    }

    public static void throwIllegalState(String s) {
        throw new IllegalStateException(s);
    }
    @Override
    public List getRegistrarComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void cancel() {
        CancellationHandle.Companion.a();
    }

    @Override
    public void createSurface(SurfaceRequestInfo surfaceRequestInfo) {
        // The texture is detached from the GL context right after it is created. The release
        // callback is given both the surface and the texture.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequestInfo.getResolution().getWidth(), surfaceRequestInfo.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        surfaceRequestInfo.provideSurface(surface, DirectExecutor2.getInstance(), new SurfaceReleaseCallback(0, surface, surfaceTexture));
    }

    @Override
    public void releaseImage(ImageProxy imageProxy) {
        try {
            // Kind 17 closes a stray image and ignores an IllegalStateException. Every other kind
            // treats the image as a postview and logs a failure to acquire it.
            switch (kind) {
                case 17:
                    try {
                        AutoCloseable closeable = imageProxy.acquireLatestImage();
                        if (closeable != null) {
                            ThreadChecker.checkThread();
                            Logger3.log("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + closeable);
                            closeable.close();
                        }
                    } catch (IllegalStateException ignored) {

                    }
                    break;
                default:
                    try {
                        AutoCloseable closeable = imageProxy.acquireLatestImage();
                        if (closeable != null) {
                            Logger3.log("CaptureNode", "Postview image is closed due to request completed or aborted");
                            closeable.close();
                        }
                    } catch (IllegalStateException exception) {
                        Logger3.logError("CaptureNode", "Failed to acquire latest image of postview", exception);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void invoke(Object o) {
        TrackCallback callback;
        OutputListener listener;
        RendererBase renderer;
        RendererListener rendererListener;
        // Kinds 1 to 4 expect a TrackCallback and every other kind expects a SinkEvent. Passing
        // the wrong type fails with a ClassCastException.
        switch (kind) {
            case 1: {
                callback = (TrackCallback) o;
                AudioOutput output = callback.output;

                // Events from a callback that is no longer the output's active one are dropped.
                if (callback != output.activeCallback) break;
                listener = output.listener;
                if (listener == null) break;

                long bufferDurationUs;
                OutputConfig config = output.config;
                int frameSize = config.frameSize;
                // Without a fixed frame size, no duration is computed. The marker
                // -9223372036854775807 (Long.MIN_VALUE + 1) is used instead.
                if (frameSize != -1) {
                    // Frames come from buffer bytes divided by frame size. For example, 8000 bytes
                    // with 4-byte frames gives 2000 frames, which are then converted at the
                    // track's sample rate.
                    long frames = ((BufferSpec) config.bufferSpec).bufferSize / frameSize;
                    OutputTrack track = output.track;
                    track.getClass();
                    bufferDurationUs = ChannelMasks.framesToDurationUs(track.getSampleRate(), frames);
                } else {
                    bufferDurationUs = -9223372036854775807L;
                }
                // Milliseconds since the output was last fed, measured on the elapsedRealtime
                // clock.
                long elapsedRealtime = SystemClock.elapsedRealtime() - output.lastFeedTime;
                OutputListener currentListener = output.listener;
                int bufferSize = ((BufferSpec) output.config.bufferSpec).bufferSize;
                long bufferDurationMs = ChannelMasks.usToMs(bufferDurationUs);
                EventDispatcher dispatcher = ((AudioRenderer) ((OutputListenerImpl) currentListener).renderer).eventDispatcher;
                Handler handler = dispatcher.handler;
                // With no handler on the dispatcher, the event is silently dropped.
                if (handler != null) {
                    handler.post(new EventTask(dispatcher, bufferSize, bufferDurationMs, elapsedRealtime));
                }

                break;
            }
            case 2: {
                callback = (TrackCallback) o;
                callback.getClass();
                // The pending release count is decremented before the listener check, so it drops
                // even when no listener is attached.
                AudioOutput.pendingReleaseCount.getAndDecrement();
                OutputListener currentListener = callback.output.listener;
                if (currentListener != null) {
                    int streamId = callback.stream.id;
                    OtherDrinkSync sync = new OtherDrinkSync(5);
                    EventDispatcher dispatcher = ((AudioRenderer) ((OutputListenerImpl) currentListener).renderer).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new EventTask(dispatcher, sync, 3));
                    }
                }
                break;
            }
            case 3: {
                callback = (TrackCallback) o;
                AudioOutput output = callback.output;
                if (callback == output.activeCallback) {
                    listener = output.listener;
                    if (listener != null) {
                        // With wakeups disabled, no wakeup is signalled even when a listener
                        // exists.
                        if (!output.wakeupEnabled) {
                            break;
                        }
                        WakeupListener wakeupListener = ((AudioRenderer) ((OutputListenerImpl) listener).renderer).getWakeupListener();
                        if (wakeupListener != null) {
                            ((WakeupListenerImpl) wakeupListener).onWakeup();
                        }
                    }
                }
                break;
            }
            case 4:
                callback = (TrackCallback) o;
                AudioOutput output = callback.output;
                if (callback != output.activeCallback) break;

                // The request is recorded only while the output is waiting for data. Otherwise
                // this event changes nothing.
                if (output.awaitingData) {
                    output.dataRequested = true;
                    break;
                }
                break;
            default:
                listener = ((SinkEvent) o).output.listener;
                renderer = null;
                if (listener != null) {
                    renderer = (AudioRenderer) ((OutputListenerImpl) listener).renderer;
                }

                rendererListener = null;
                if (renderer != null) {
                    // The renderer listener is read under the renderer's lock. The lock is
                    // released before the listener's own lock is taken, so the two locks are never
                    // held together.
                    synchronized (renderer.lock) {
                        rendererListener = renderer.rendererListener;
                    }
                }
                if (rendererListener != null) {
                    RendererListenerImpl listenerImpl = (RendererListenerImpl) rendererListener;
                    synchronized (listenerImpl.lock) {
                        listenerImpl.target.getClass();
                    }
                }
                break;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        AutomaticPurchaseController.b(billingResult);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
