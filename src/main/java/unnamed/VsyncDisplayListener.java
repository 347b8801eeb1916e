/*
 * Base class for a display listener that keeps a Choreographer, a DisplayManager and two
 * timestamps. Display addition and removal are ignored, and subclasses supply start, stop and
 * onDisplayChanged.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class VsyncDisplayListener implements DisplayManager.DisplayListener {
   public final Choreographer choreographer;
   public final DisplayManager displayManager;
   /**
    * Both timestamps start at -9223372036854775807, and volatile makes a write from one thread
    * visible to readers on another.
    */
   public volatile long lastVsyncNanos;
   public volatile long lastDisplayNanos;

   public VsyncDisplayListener(Choreographer choreographer, DisplayManager displayManager) {
      this.choreographer = choreographer;
      this.displayManager = displayManager;
      this.lastVsyncNanos = -9223372036854775807L;
      this.lastDisplayNanos = -9223372036854775807L;
   }

   @Override
   public final void onDisplayAdded(int displayId) {
   }

   @Override
   public final void onDisplayRemoved(int displayId) {
   }

   public abstract void start();

   public abstract void stop();
}
