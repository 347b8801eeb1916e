/*
 * Static pass-through methods for a platform GlobalSearchSession, taking the session as their
 * first argument. Each one calls the same-named session method with the other arguments in the
 * same order and adds no state or checks. getSchema and getByDocumentId return nothing directly;
 * the session delivers their results to the given callback on the given executor. The observer
 * pair can throw AppSearchException, which reaches the caller unchanged.
 */
package unnamed;

import android.app.appsearch.AppSearchResult;
import android.app.appsearch.BatchResultCallback;
import android.app.appsearch.GetByDocumentIdRequest;
import android.app.appsearch.GetSchemaResponse;
import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.exceptions.AppSearchException;
import android.app.appsearch.observer.ObserverCallback;
import android.app.appsearch.observer.ObserverSpec;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Static wrappers that forward to {@link GlobalSearchSession} methods.
 */
public abstract class GlobalSearchSessionHelper {
    public static void getSchema(
            GlobalSearchSession session,
            String targetPackageName,
            String databaseName,
            Executor executor,
            Consumer<AppSearchResult<GetSchemaResponse>> callback) {
        session.getSchema(targetPackageName, databaseName, executor, callback);
    }

    /**
     * The request lists the document ids to fetch, and the batch callback receives per-id
     * successes and failures.
     */
    public static void getByDocumentId(
            GlobalSearchSession session,
            String packageName,
            String databaseName,
            GetByDocumentIdRequest request,
            Executor executor,
            BatchResultCallback callback) {
        session.getByDocumentId(packageName, databaseName, request, executor, callback);
    }

    /**
     * The observerCallback passed here is also the key that unregisterObserverCallback needs
     * later, so callers must keep the same instance.
     */
    public static void registerObserverCallback(
            GlobalSearchSession session,
            String targetPackageName,
            ObserverSpec spec,
            Executor executor,
            ObserverCallback observerCallback)
            throws AppSearchException {
        session.registerObserverCallback(targetPackageName, spec, executor, observerCallback);
    }

    public static void unregisterObserverCallback(
            GlobalSearchSession session,
            String targetPackageName,
            ObserverCallback observerCallback)
            throws AppSearchException {
        session.unregisterObserverCallback(targetPackageName, observerCallback);
    }
}
