/*
 * Runs one of three deferred measurement jobs on a target object given at construction, with type
 * choosing the job. Type 0 starts a delayed timer and schedules an upload timer. Type 1 resets an
 * upload scheduler and starts an upload. Any other type sends a triggers-available broadcast to at
 * most one pending package, then finishes its dispatcher.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

public final class UploadTriggerTask extends BaseTask {

   public final int type;
   public final Object target;

   public UploadTriggerTask(Object target, TaskHost host, int type) {
      super(host);
      this.type = type;
      this.target = target;
   }

   @Override
   public final void execute() {
      // type must match the target's class: 0 expects a DelayedTimer, 1 an UploadScheduler, and
      // any other value a TriggerDispatcher. A mismatch makes the cast throw.
      int kind = this.type;
      Object target = this.target;
      switch(kind) {
      case 0:
         DelayedTimer timer = (DelayedTimer) target;
         AppMeasurementHost owner = (AppMeasurementHost) timer.owner;
         owner.connect();
         AppMeasurementService service = (AppMeasurementService) owner.service;
         ((Clock3) service.clock).getClass();
         // Both timer steps use SystemClock.elapsedRealtime, which counts from boot and keeps
         // running in deep sleep. The clock is read separately for each step.
         long now = SystemClock.elapsedRealtime();
         timer.start(now, false, false);
         ScheduledTimer uploadTimer = service.uploadTimer;
         AppMeasurementService.initTimer(uploadTimer);
         ((Clock3) service.clock).getClass();
         uploadTimer.schedule(SystemClock.elapsedRealtime());
         break;
      case 1:
         UploadScheduler scheduler = (UploadScheduler) target;
         scheduler.reset();
         AppLogger logger = ((AppMeasurementService) scheduler.host).logger;
         AppMeasurementService.requireInitialized(logger);
         logger.debugLogger.log("Starting upload from DelayedRunnable");
         scheduler.uploader.upload();
         break;
      default:
         TriggerDispatcher dispatcher = (TriggerDispatcher) target;
         dispatcher.getService().connect();
         // Removes at most one entry per run. A null result means nothing is pending, so no
         // broadcast is sent, but finish still runs.
         String packageName = (String) dispatcher.pendingUris.pollFirst();
         if (packageName != null) {
            ((Clock3) dispatcher.getClock()).getClass();
            dispatcher.lastTriggerTime = SystemClock.elapsedRealtime();
            dispatcher.getLogger().debugLogger.log("Sending trigger URI notification to app", packageName);
            Intent intent = new Intent();
            intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intent.setPackage(packageName);
            Context context = dispatcher.serviceHolder.context;
            // From API 34 the intent is sent with a basic BroadcastOptions bundle through the
            // helper. Older versions use a plain sendBroadcast.
            if (Build.VERSION.SDK_INT < 34) {
               context.sendBroadcast(intent);
            } else {
               Bundle options = BroadcastCompat.configureOptions(BroadcastOptions.makeBasic()).toBundle();
               BroadcastCompat.sendBroadcastWithOptions(context, intent, options);
            }
         }

         dispatcher.finish();
      }

   }
}
