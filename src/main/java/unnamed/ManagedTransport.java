/*
 * Transport contract that reports stats and a log id, accepts error or failure events, and builds
 * runnable tasks from stream callbacks.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ManagedTransport extends StatsSource {
    void handleError(EventType eventType);

    Runnable createTask(StreamCallback callback);

    void onFailure(EventType eventType);

    @Override
    LogIdentifier getLogId();

    @Override
    ListenableFuture getStats();
}
