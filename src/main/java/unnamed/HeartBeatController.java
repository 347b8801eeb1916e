/*
 * Implements both heartbeat recording and the heartbeat header lookup, using Play services Tasks.
 * The work is wrapped in HeartBeatTask objects, kind 1 in sendHeartBeat and kind 0 in
 * getHeartBeatsHeader, and runs on the supplied executor. Storage access goes through a
 * LazyProvider over a ProviderFactory built from the context and name.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Schedules heartbeat work and serves heartbeat headers.
 */
public final class HeartBeatController implements HeartBeatRecorder, HeartBeatHeaderProvider {
    public final LazyProvider heartBeatStorageProvider;
    public final Set frameworkHeartBeatInfoProviders;
    public final Executor executor;
    public final ValueSupplier heartBeatInfoProvider;
    public final Context context;

    public HeartBeatController(Context context,
                               String name,
                               Set providers,
                               ValueSupplier heartBeatInfoProvider,
                               Executor executor) {
        ProviderFactory factory = new ProviderFactory(1, context, name);
        LazyProvider promise = new LazyProvider(factory);
        this.heartBeatStorageProvider = promise;
        this.frameworkHeartBeatInfoProviders = providers;
        this.executor = executor;
        this.heartBeatInfoProvider = heartBeatInfoProvider;
        this.context = context;
    }

    public final void sendHeartBeat() {
        // Nothing is scheduled when the provider set is empty or MathUtils2.isEnabled returns
        // false for the context.
        if (this.frameworkHeartBeatInfoProviders.size() <= 0) {
            Tasks.forResult(null);
        } else if (!MathUtils2.isEnabled(this.context)) {
            Tasks.forResult(null);
        } else {
            HeartBeatTask task = new HeartBeatTask(this, 1);
            Tasks.call(this.executor, task);
        }
    }

    @Override
    public Task<String> getHeartBeatsHeader() {
        if (!MathUtils2.isEnabled(this.context)) {
            // When disabled, the header task completes at once with an empty string and the
            // executor is not used.
            return Tasks.forResult("");
        }
        HeartBeatTask task = new HeartBeatTask(this, 0);
        return Tasks.call(this.executor, task);
    }
}
