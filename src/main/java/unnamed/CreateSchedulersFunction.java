/*
 * Function reference that builds the list of work schedulers from six collaborators. It creates a
 * job-service-backed scheduler, enables the SystemJobService component and logs that. It then
 * returns that scheduler together with a tracking scheduler that launches work through the
 * processor on the task executor.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class CreateSchedulersFunction extends FunctionReference implements Function6 {
    /**
     * Shared instance describing the referenced createSchedulers function with arity 6; the
     * signature string lists its six parameter types in the order invoke casts them.
     */
    public static final CreateSchedulersFunction CREATE_SCHEDULERS = new CreateSchedulersFunction(6, Debug2.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

    public CreateSchedulersFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        Context context = (Context) p1;
        SchedulerConfig schedulerConfig = (SchedulerConfig) p2;
        TaskExecutor taskExecutor = (TaskExecutor) p3;
        WorkDatabase workDatabase = (WorkDatabase) p4;
        Trackers trackers = (Trackers) p5;
        Processor processor = (Processor) p6;
        String tag = Schedulers.TAG;
        // The job scheduler is built before the service component is enabled, and it stays first
        // in the returned list.
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workDatabase, schedulerConfig);
        PackageComponents.setEnabled(context, SystemJobService.class, true);
        Logger.get().log(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        // The second scheduler gets a WorkLauncher wrapping the same processor and executor that
        // it also receives directly.
        return ListUtils.listOf(new Scheduler3[]{systemJobScheduler, new TrackingScheduler(context, schedulerConfig, trackers, processor, new WorkLauncher(processor, taskExecutor), taskExecutor)});
    }
}
