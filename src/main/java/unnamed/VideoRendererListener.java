/*
 * Relays video sink events to the renderer it holds. On the first rendered frame it posts a
 * notification with the surface and a timestamp to the renderer state's handler, then flags the
 * frame as rendered. On a dropped frame it skips an output buffer. Wakeup requests go to the
 * renderer's wakeup listener. Both frame callbacks do nothing while no surface is set, and input
 * format changes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoRendererListener implements VideoEventSink {
    public final Configuration2 renderer;

    public VideoRendererListener(Configuration2 codecAdapterFactory) {
        this.renderer = codecAdapterFactory;
    }

    @Override // unnamed.VideoEventSink
    public final void onVideoInputFormatChanged(FrameEvent format) {
    }

    @Override // unnamed.VideoEventSink
    public final void onRenderedFirstFrame() {
        Configuration2 mediaCodecVideoRenderer = this.renderer;
        Surface surface = mediaCodecVideoRenderer.surface;
        if (surface != null) {
            VideoRendererState videoRendererEventListener = mediaCodecVideoRenderer.rendererState;
            Handler handler = videoRendererEventListener.handler;
            if (handler != null) {
                // The timestamp is taken when the task is posted, not when it runs on the
                // handler's thread.
                handler.post(new DeferredTask3(videoRendererEventListener, surface, SystemClock.elapsedRealtime()));
            }
            // Set whenever a surface exists, even if no handler was available to receive the
            // notification.
            mediaCodecVideoRenderer.firstFrameRendered = true;
        }
    }

    @Override // unnamed.VideoEventSink
    public final void onFrameDropped() {
        if (this.renderer.surface != null) {
            this.renderer.skipOutputBuffer(0, 1);
        }
    }

    @Override // unnamed.VideoEventSink
    public final void onWakeupRequested() {
        WakeupListener wakeupListener = this.renderer.getWakeupListener();
        // A non-null listener is cast to WakeupHandler, so any other implementation throws
        // ClassCastException.
        if (wakeupListener != null) {
            ((WakeupHandler) wakeupListener).handleWakeup();
        }
    }
}
