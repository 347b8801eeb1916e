/*
 * Wraps one of seven no-argument actions over a single payload as a Kotlin Function0. Each case
 * casts the payload to the type it expects, so a kind paired with the wrong payload type fails
 * with ClassCastException when invoked. Cases that compute something return that value; the rest
 * return UnitSingleton.INSTANCE.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.compose.material3.WideNavigationRailStateImpl;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction2 implements Function0 {
   public final int kind;
   public final Object payload;

   public DispatchFunction2(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   // The kind chosen at construction selects which action runs.
   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
      Object payload = this.payload;

      switch (kind) {
         case 0:
            Water item = (Water)payload;
            // Turns percentage progress into a fraction; for example, 45 gives 0.45, and zero or
            // negative progress gives 0.
            if (item.getProgress() > 0) {
               return item.getProgress() / 100.0F;
            }
            return 0.0F;
         case 1:
            WeekDaysViewModel viewModel = (WeekDaysViewModel)payload;
            // Starts ReminderWeekDaysLoader in the view model's scope and returns Unit at once,
            // without waiting for the loader.
            MathUtils2.launch(
               ViewModelScopes.getViewModelScope(viewModel),
               null,
               null,
               new ReminderWeekDaysLoader(viewModel, null, 1),
               3
            );
            break;
         case 2:
            WeekStartActivity activity = (WeekStartActivity)payload;
            int defaultIndex = WeekStartActivity.DEFAULT_INDEX;
            // Closes the activity; the result is Unit.
            activity.finish();
            break;
         case 3:
            return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl)payload);
         case 4:
            UniqueWorkEnqueueHelper.enqueue((UniqueWorkEnqueue)payload);
            break;
         case 5:
            return ((SchedulerState)payload).getLastCancelAllTimeMillis();
         default:
            // Cancels every pending job and all work, then hands the work back to the schedulers.
            TaskOwner owner = (TaskOwner)payload;
            Context applicationContext = owner.getApplicationContext();
            String tag = JobSchedulerHelper.TAG;
            // Notifications are cancelled only on API level 34 and above.
            if (Build.VERSION.SDK_INT >= 34) {
               NotificationManagers.from(applicationContext).cancelAll();
            }

            JobScheduler scheduler = (JobScheduler)applicationContext.getSystemService("jobscheduler");
            ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(applicationContext, scheduler);
            // A null or empty list means there are no jobs to cancel.
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
               Iterator iterator = pendingJobs.iterator();

               while (iterator.hasNext()) {
                  JobSchedulerHelper.cancelJob(scheduler, ((JobInfo)iterator.next()).getId());
               }
            }

            ((Number)DatabaseCalls.execute(((WorkTaskDao)owner.getWorkDatabase().workTaskDao()).db, false, true, new WorkTaskCallable(5)))
               .intValue();
            // Runs after WorkTaskCallable(5) has executed on the work database, so the schedulers
            // see the state left by the cancellations; its numeric result is discarded.
            SchedulerUtils.schedule(owner.getConfiguration(), owner.getWorkDatabase(), owner.getSchedulers());
            return unitSingleton;
      }

      return unitSingleton;
   }
}
