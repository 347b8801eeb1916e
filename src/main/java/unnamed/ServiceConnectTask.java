/*
 * Adds a pending task source to a ServiceConnectionManager, counts the connection, and hands the
 * RemoteTask to the manager to execute. All of this happens under the manager's lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends TaskRunnable2 {
    public final RemoteTask client;
    public final ServiceConnectionManager manager;
    public final TaskCompletionSource taskSource;

    public ServiceConnectTask(ServiceConnectionManager serviceConnectionManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, RemoteTask remoteTask) {
        super(taskCompletionSource);
        this.manager = serviceConnectionManager;
        // The first source goes to TaskRunnable2; the second is the one added to pendingTasks.
        this.taskSource = taskCompletionSource2;
        this.client = remoteTask;
    }

    @Override // unnamed.TaskRunnable2
    public final void execute() {
        // Holding the manager's lock makes the add, the count increment and executeTask one step
        // with respect to other code that locks the same object.
        synchronized (this.manager.lock) {
            final TaskCompletionSource taskCompletionSource = this.taskSource;
            ServiceConnectionManager connectionManager = this.manager;
            connectionManager.pendingTasks.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new TaskCompletionCallback(4, connectionManager, taskCompletionSource));
            // getAndIncrement returns the old count: the first caller sees 0 and logs nothing, and
            // the next sees 1 and logs. The task runs in both cases.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ServiceConnectionManager.executeTask(this.manager, this.client);
        }
    }
}
