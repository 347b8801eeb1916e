/*
 * Function that runs a WorkDatabaseCleanup for a name in one database transaction, then asks
 * SchedulerUtils to schedule work with the owner's configuration, database and schedulers, and
 * returns the unit singleton. The constructors differ only by argument order: (TaskOwner, String)
 * sets kind 0, which passes cleanup mode 1, and (String, TaskOwner) sets kind 1, which passes mode
 * 0.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseAction implements Function0 {
    public final TaskOwner scheduler;
    public final String name;
    public final int kind;

    public WorkDatabaseAction(String str, TaskOwner taskOwner) {
        this.kind = 1;
        this.name = str;
        this.scheduler = taskOwner;
    }

    @Override
    public final Object invoke() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        TaskOwner workManagerImpl = this.scheduler;
        String str = this.name;
        switch (this.kind) {
            case 0:
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                workDatabase.getClass();
                workDatabase.runInTransaction(new WorkDatabaseCleanup(workDatabase, str, workManagerImpl, 1));
                // Scheduling happens after the transaction has returned, so schedulers see the
                // database after cleanup.
                SchedulerUtils.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
                return unit;
            default:
                WorkDatabase workDatabase2 = workManagerImpl.getWorkDatabase();
                workDatabase2.getClass();
                workDatabase2.runInTransaction(new WorkDatabaseCleanup(workDatabase2, str, workManagerImpl, 0));
                SchedulerUtils.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
                return unit;
        }
    }

    public WorkDatabaseAction(TaskOwner taskOwner, String str) {
        this.kind = 0;
        this.scheduler = taskOwner;
        this.name = str;
    }
}
