/*
 * Keep-alive state machine for a transport: a stopwatch measures time since the last activity, and
 * onTransportActivity advances the state and manages the scheduled ping and its timeout. That
 * method runs under the instance lock.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAliveManager {
   public final Canceler keepAlivePinger;
   public final ScheduledExecutorService scheduler;
   public final ElapsedTimer stopwatch;
   public final long pingDelayNanos;
   public final long pingTimeoutNanos;
   public KeepAliveState state;
   public ScheduledFuture pingFuture;
   public ScheduledFuture pendingTimeoutFuture;
   public final LoggingRunnable shutdownTask;
   public final LoggingRunnable pingTask;

   public KeepAliveManager(Canceler keepAlivePinger, ScheduledExecutorService scheduler, long pingDelayNanos, long pingTimeoutNanos) {
      ElapsedTimer timer = new ElapsedTimer();
      this.state = KeepAliveState.IDLE;
      this.shutdownTask = new LoggingRunnable(new KeepAliveAction(this, 0));
      this.pingTask = new LoggingRunnable(new KeepAliveAction(this, 1));
      this.keepAlivePinger = keepAlivePinger;
      r63.s(scheduler, "scheduler");
      this.scheduler = scheduler;
      this.stopwatch = timer;
      this.pingDelayNanos = pingDelayNanos;
      this.pingTimeoutNanos = pingTimeoutNanos;
      // running is cleared before start(), the same reset done on each activity, so the stopwatch
      // always counts from construction or the latest activity.
      timer.running = false;
      timer.start();
   }

   public final synchronized void onTransportActivity() {
      ElapsedTimer timer = this.stopwatch;
      timer.running = false;
      timer.start();
      KeepAliveState current = this.state;
      KeepAliveState scheduled = KeepAliveState.PING_SCHEDULED;
      // A ping still waiting to fire is only marked delayed and its future is left scheduled; IDLE
      // and PING_DELAYED keep their state apart from the stopwatch restart.
      if (current == scheduled) {
         this.state = KeepAliveState.PING_DELAYED;
      } else if (current == KeepAliveState.PING_SENT || current == KeepAliveState.IDLE_AND_PING_SENT) {
         Future timeoutFuture = this.pendingTimeoutFuture;
         if (timeoutFuture != null) {
            // cancel(false) stops the timeout without interrupting it if it is already running; a
            // null future is skipped.
            timeoutFuture.cancel(false);
         }

         // Activity after an idle-time ping returns the state to IDLE with no new ping, while
         // activity after a normal ping schedules the next one.
         if (this.state == KeepAliveState.IDLE_AND_PING_SENT) {
            this.state = KeepAliveState.IDLE;
            return;
         }

         this.state = scheduled;
         r63.y(this.pingFuture == null, "There should be no outstanding pingFuture");
         this.pingFuture = this.scheduler.schedule(this.pingTask, this.pingDelayNanos, TimeUnit.NANOSECONDS);
      }
   }
}
