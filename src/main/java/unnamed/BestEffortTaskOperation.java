/*
 * Wraps a remote call as a task operation that settles a TaskCompletionSource. execute hands the
 * client and that source to the remote executor. Remote and runtime failures become an exception
 * on the same source, while a dead remote object is rethrown to the caller. Feature requirements,
 * auto-resolve and minimum APK version all come straight from the executor. trackCompletion
 * records the source in a shared map and then listens for the task to finish.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class BestEffortTaskOperation extends TaskOperation {
    public final TaskCompletionSource taskSource;
    public final RemoteExecutor executor;
    public final ListenerHolder holder;

    public BestEffortTaskOperation(int i, RemoteExecutor remoteExecutor, TaskCompletionSource taskCompletionSource, ListenerHolder listenerHolder) {
        super(i);
        this.taskSource = taskCompletionSource;
        this.executor = remoteExecutor;
        this.holder = listenerHolder;
        // Mode 2 is rejected when the executor wants missing features auto-resolved; the throw
        // null stops construction here even if the helper returns.
        if (i == 2 && remoteExecutor.shouldAutoResolveMissingFeatures()) {
            MultiHandler.throwIllegalArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override // unnamed.TaskOperation
    public final void failWithStatus(Status status) {
        ((ExceptionMappingHolder) this.holder).getClass();
        // trySetException leaves an already completed task untouched, so a late failure after a
        // result is ignored.
        this.taskSource.trySetException(CacheUtils.fromStatus(status));
    }

    @Override // unnamed.TaskOperation
    public final void failWithException(Exception exc) {
        this.taskSource.trySetException(exc);
    }

    @Override // unnamed.TaskOperation
    public final void trackCompletion(SurfaceEdgeOnClose surfaceEdgeOnClose, boolean z) {
        Map map = (Map) surfaceEdgeOnClose.map;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // The source is put into the shared map before the listener is attached, so the entry is
        // in place before any completion callback runs.
        map.put(taskCompletionSource, Boolean.valueOf(z));
        taskCompletionSource.getTask().addOnCompleteListener(new SurfaceEdgeOnClose(surfaceEdgeOnClose, taskCompletionSource));
    }

    @Override // unnamed.TaskOperation
    public final void execute(TaskRequest taskRequest) {
        try {
            this.executor.doExecute(taskRequest.client, this.taskSource);
        } catch (DeadObjectException e) {
            // A dead remote object does not fail the task; it propagates unchecked through
            // rethrow.
            throw rethrow(e);
        } catch (RemoteException e2) {
            // Other remote errors are turned into a Status and routed through failWithStatus.
            failWithStatus(StatusUtils.fromException(e2));
        } catch (RuntimeException e3) {
            // Runtime exceptions from the executor fail the task instead of escaping execute.
            this.taskSource.trySetException(e3);
        }
    }

    @Override // unnamed.TaskOperation
    public final Feature[] getFeatures(TaskRequest taskRequest) {
        return this.executor.getRequiredFeatures();
    }

    @Override // unnamed.TaskOperation
    public final boolean shouldAutoResolve(TaskRequest taskRequest) {
        return this.executor.shouldAutoResolveMissingFeatures();
    }

    @Override // unnamed.TaskOperation
    public final int getMinApkVersion(TaskRequest taskRequest) {
        return this.executor.getMinApkVersion();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the checked throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
