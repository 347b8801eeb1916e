/*
 * Callback base for player lifecycle events. Subclasses must implement closed, error, opened and
 * ready; started, paused, stopped and surface-available do nothing unless overridden.
 */
package unnamed;

import android.view.Surface;

public abstract class VideoSurfaceListener {
    public abstract void onClosed(VideoPlayer player);

    public abstract void onError(VideoPlayer player);

    public abstract void onOpened(VideoPlayer player);

    public abstract void onReady(VideoPlayer player);

    public void onStarted(VideoPlayer player) {
    }

    public void onPaused(VideoPlayer player) {
    }

    public void onStopped(VideoPlayer player) {
    }

    public void onSurfaceAvailable(VideoPlayer player, Surface surface) {
    }
}
