/*
 * Holds one animation dispatcher per thread, with a frame scheduler, a callback queue and list,
 * two callback objects bound to this dispatcher, a paused flag and a duration scale that starts at
 * 1.0. getInstance creates a thread's dispatcher on its first call, so each calling thread gets
 * its own scheduler and callbacks.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationDispatcher {
   /**
    * Stays empty for a thread until that thread first calls getInstance.
    */
   public static final ThreadLocal instance = new ThreadLocal();
   public AchievementsHolder frameSource;
   public final FrameScheduler scheduler;
   public final FrameCallbackQueue callbackQueue = new FrameCallbackQueue(0);
   public final ArrayList frameCallbacks = new ArrayList();
   public final SecureRegexHelper postFrameCallback = new SecureRegexHelper(this, 9);
   public final BoardIconFocusLost commitCallback = new BoardIconFocusLost(this, 5);
   public boolean paused = false;
   public float durationScale;

   public AnimationDispatcher(FrameScheduler scheduler) {
      this.durationScale = 1.0F;
      this.scheduler = scheduler;
   }

   public static AnimationDispatcher getInstance() {
      ThreadLocal threadLocal = instance;
      if (threadLocal.get() == null) {
         threadLocal.set(new AnimationDispatcher(new AchievementsHolder(2)));
      }

      return (AnimationDispatcher)threadLocal.get();
   }

   public float getDurationScale() {
      return this.durationScale;
   }

   public FrameScheduler getScheduler() {
      return this.scheduler;
   }
}
