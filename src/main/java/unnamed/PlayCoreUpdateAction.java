package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 unregisters the owner's listener. Any other kind asks the update service to complete an
 * update for this app's package.
 */
public final class PlayCoreUpdateAction implements Function0 {
    public final int kind;
    public final i35 owner;

    public PlayCoreUpdateAction(i35 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        i35 owner = this.owner;
        switch (i) {
            case 0:
                p20 updateManager = owner.updateManager;
                f35 listener = owner.listener;
                tac managerImpl = (tac) updateManager;
                // Removes the listener from the update manager's listener registry.
                synchronized (managerImpl) {
                    e5c registry = managerImpl.b;
                    // The manager lock is taken before the registry lock; code taking both locks
                    // should keep this order.
                    synchronized (registry) {
                        registry.a.m("unregisterListener");
                        // A null listener throws only after the call has been logged.
                        if (listener == null) {
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                        registry.d.remove(listener);
                        registry.a();
                    }
                }
                return vxa.a;
            default:
                tac updateManagerImpl = (tac) owner.updateManager;
                eic service = updateManagerImpl.a;
                String packageName = updateManagerImpl.c.getPackageName();
                kjc connection = service.a;
                // With no connection, error code -9 is logged only if PlayCore error logging is
                // enabled, and nothing is posted.
                if (connection == null) {
                    r93 logger = eic.e;
                    Object[] args = new Object[]{-9};
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", r93.o(logger.b, "onError(%d)", args));
                    }
                    Tasks.forException(new w55(-9));
                } else {
                    eic.e.m("completeUpdate(%s)", packageName);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The request runs on the connection's handler; the task result is not awaited
                    // here.
                    connection.a().post(new bfc(connection, taskCompletionSource, taskCompletionSource, new bfc(service, taskCompletionSource, taskCompletionSource, packageName, 1), 2));
                    taskCompletionSource.getTask();
                }
                return vxa.a;
        }
    }
}
