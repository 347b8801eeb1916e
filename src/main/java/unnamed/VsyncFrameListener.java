/*
 * Tracks the default display's vsync time and refresh period. start registers for display changes,
 * posts a Choreographer frame callback and computes the period in nanoseconds from the refresh
 * rate. doFrame records each vsync timestamp and reposts itself 500 ms later, so samples stay
 * fresh without a callback every frame. onDisplayChanged redoes the period for display 0, and stop
 * unregisters both and resets both values to the same sentinel used when the rate cannot be read.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncFrameListener extends VsyncDisplayListener implements Choreographer.FrameCallback {
    public VsyncFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void start() {
        this.displayManager.registerDisplayListener(this, ChannelMasks.createHandler(null));
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        if (display != null) {
            // At 60 Hz this gives 1e9 / 60, about 16,666,666 ns per frame.
            this.lastDisplayNanos = (long) (1.0E9d / display.getRefreshRate());
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            this.lastDisplayNanos = -9223372036854775807L;
        }
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastVsyncNanos = -9223372036854775807L;
        this.lastDisplayNanos = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long j) {
        this.lastVsyncNanos = j;
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int i) {
        if (i == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            if (display != null) {
                this.lastDisplayNanos = (long) (1.0E9d / display.getRefreshRate());
            } else {
                MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                this.lastDisplayNanos = -9223372036854775807L;
            }
        }
    }
}
