/*
 * Replaces the stored spec of an existing periodic work item. It builds a merged spec from the new
 * spec, carries over state, counters and schedule-override fields from the old one, writes it, and
 * then rebuilds the tags, running each database step through runInTransaction. When resetSchedule
 * is false, it also marks the item with -1 and runs a progress-store task for its id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

public final class PeriodicWorkReplacer implements Runnable {
   public final WorkDatabase workDatabase;
   public final WorkSpec oldSpec;
   public final WorkSpec newSpec;
   public final List workSpecIds;
   public final String workSpecId;
   public final Set tags;
   public final boolean resetSchedule;

   public PeriodicWorkReplacer(WorkDatabase workDatabase, WorkSpec oldSpec, WorkSpec newSpec, List workSpecIds, String workSpecId, Set tags, boolean resetSchedule) {
      this.workDatabase = workDatabase;
      this.oldSpec = oldSpec;
      this.newSpec = newSpec;
      this.workSpecIds = workSpecIds;
      this.workSpecId = workSpecId;
      this.tags = tags;
      this.resetSchedule = resetSchedule;
   }

   @Override
   public final void run() {
      WorkDatabase workDatabase = this.workDatabase;
      WorkSpecStore dao = workDatabase.f();
      WorkTagStore tagDao = workDatabase.g();
      WorkSpec oldSpec = this.oldSpec;
      WorkState state = oldSpec.b;
      int flags = oldSpec.k;
      long timestamp = oldSpec.n;
      // Generation goes up by one, e.g. an old generation of 3 gives the merged spec generation 4.
      int generation = oldSpec.getGeneration() + 1;
      int periodCount = oldSpec.getPeriodCount();
      long nextScheduleTimeOverride = oldSpec.getNextScheduleTimeOverride();
      int nextScheduleTimeOverrideGeneration = oldSpec.getNextScheduleTimeOverrideGeneration();
      WorkSpec newSpec = this.newSpec;
      // State, the int flag field, the timestamp, period count, generation and schedule-override
      // values come from the old spec and are passed into WorkSpec.b on top of the new spec.
      WorkSpec mergedSpec = WorkSpec.b(newSpec, null, state, null, flags, timestamp, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, 29613053);
      // When the new spec's override generation is 1, its override time replaces the carried-over
      // one and the merged override generation goes up by one, e.g. a carried-over 2 becomes 3.
      if (newSpec.getNextScheduleTimeOverrideGeneration() == 1) {
         mergedSpec.setNextScheduleTimeOverride(newSpec.getNextScheduleTimeOverride());
         mergedSpec.setNextScheduleTimeOverrideGeneration(mergedSpec.getNextScheduleTimeOverrideGeneration() + 1);
      }

      WorkSpec updatedSpec = MapCapacity.wrapIfNeeded(this.workSpecIds, mergedSpec);
      WorkTaskDao taskDao = (WorkTaskDao) dao;
      taskDao.getClass();
      // The spec update and the tag task each run on their own DAO's database, and the tags are
      // inserted only after that tag call returns.
      MathUtils2.runInTransaction(taskDao.database, false, true, new AppBarSizeCallback(taskDao, updatedSpec));
      tagDao.getClass();
      String workSpecId = this.workSpecId;
      workSpecId.getClass();
      MathUtils2.runInTransaction(tagDao.database, false, true, new WorkSpecIdTask(workSpecId, 20));
      tagDao.insertTags(workSpecId, this.tags);
      // The -1 mark and the progress task run only when resetSchedule is false.
      if (!this.resetSchedule) {
         ((WorkTaskDao) dao).markScheduled(-1L, workSpecId);
         WorkProgressStore progressDao = workDatabase.e();
         progressDao.getClass();
         MathUtils2.runInTransaction(progressDao.database, false, true, new WorkSpecIdTask(workSpecId, 7));
      }
   }
}
