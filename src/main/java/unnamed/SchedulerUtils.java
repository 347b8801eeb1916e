/*
 * Hands eligible work specs to a list of schedulers. schedule reads and marks the work inside one
 * database transaction, then, after it ends, passes one array to schedulers with limited slots and
 * another to those without. markScheduled stamps each spec with a single timestamp through the
 * DAO; schedule calls it for the content-URI work and again for the limited-slot work.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Utility methods for {@link Scheduler3}s.
 */
public abstract class SchedulerUtils {

    /**
     * Log tag.
     */
    public static final String TAG = LogFactory.createTag("Schedulers");

    /** Schedules work for eligible {@link WorkSpec}s. */
    public static void schedule(
            SchedulerConfig configuration,
            WorkDatabase workDatabase,
            List<Scheduler3> schedulers) {
        // A null or empty scheduler list returns before any database access, so nothing is marked
        // scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpec> eligibleWorkSpecsForUnlimitedSlots;
        // Reads and markings commit together; if anything throws before setTransactionSuccessful,
        // endTransaction in the finally block ends the transaction without committing it.
        workDatabase.beginTransaction();
        try {
            // The DAO is cast to WorkTaskDao, which supplies the content-URI query and the
            // database handle used below.
            WorkTaskDao workTaskDao = (WorkTaskDao) workSpecDao;
            // Enqueued work with content URI triggers
            List<WorkSpec> enqueuedWorkSpecsWithContentUris =
                    workTaskDao.getEligibleWorkForSchedulingWithContentUris();

            DatabaseHandle db = workTaskDao.database;
            // Mark enqueued workSpecs as scheduled
            markScheduled(workTaskDao, configuration.getClock(), enqueuedWorkSpecsWithContentUris);
            // Work for the limited scheduling slots, bounded by the scheduler limit
            eligibleWorkSpecsForLimitedSlots =
                    (List<WorkSpec>) MathUtils2.runInDatabase(
                            db,
                            true,
                            false,
                            new IntCaseLambda(configuration.getMaxSchedulerLimit(), 3));
            markScheduled(
                    workTaskDao, configuration.getClock(), eligibleWorkSpecsForLimitedSlots);

            // The limited-slot schedulers also receive the content URI work.
            eligibleWorkSpecsForUnlimitedSlots = (List<WorkSpec>) eligibleWorkSpecsForLimitedSlots;
            // Both names refer to one list here, so addAll extends the limited-slot list itself;
            // the next assignment then points the unlimited name at a separate result.
            eligibleWorkSpecsForUnlimitedSlots.addAll(enqueuedWorkSpecsWithContentUris);
            eligibleWorkSpecsForUnlimitedSlots =
                    (List<WorkSpec>) MathUtils2.runInDatabase(
                            db,
                            true,
                            false,
                            new CaseLambda(13));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling happens only after the transaction has ended, and only when there is work to
        // pass.
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpec[] eligibleWorkArrayForLimitedSlots = new WorkSpec[ eligibleWorkSpecsForLimitedSlots.size()];
            eligibleWorkArrayForLimitedSlots =
                    eligibleWorkSpecsForLimitedSlots.toArray(eligibleWorkArrayForLimitedSlots);
            for (Scheduler3 scheduler : schedulers) {
                // Each scheduler receives at most one of the two arrays, chosen by
                // hasLimitedSchedulingSlots.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkArrayForLimitedSlots);
                }
            }
        }
        if (eligibleWorkSpecsForUnlimitedSlots.size() > 0) {
            WorkSpec[] enqueuedWorkArray = new WorkSpec[eligibleWorkSpecsForUnlimitedSlots.size()];
            enqueuedWorkArray = eligibleWorkSpecsForUnlimitedSlots.toArray(enqueuedWorkArray);
            for (Scheduler3 scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedWorkArray);
                }
            }
        }
    }

    /** Marks the passed {@link WorkSpec} instances as scheduled. */
    public static void markScheduled(
            WorkTaskDao workSpecDao,
            Clock2 clock,
            List<WorkSpec> workSpecs) {
        // Empty input does nothing; otherwise every spec in the call gets the same time from
        // System.currentTimeMillis.
        if (workSpecs.size() > 0) {
            ((BufferPool) clock).getClass();
            long now = System.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                workSpecDao.markWorkSpecScheduled(now, workSpec.id);
            }
        }
    }
}
