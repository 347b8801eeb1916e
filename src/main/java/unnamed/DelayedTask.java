/*
 * Pairs a Handler with the task meant for it and a posted flag that starts false.
 */
package unnamed;

import android.os.Handler;

public final class DelayedTask {
   public final Handler handler;
   public final HandlerCallback task;
   public boolean posted;

   public DelayedTask(Handler handler, HandlerCallback task) {
      this.handler = handler;
      this.task = task;
   }
}
