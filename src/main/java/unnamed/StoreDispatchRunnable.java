/*
 * Runs one of three deferred actions chosen by kind: 0 forwards the fields to
 * SQLiteDocumentOverlayCache.a, 1 attempts an EventUploader upload, and any other kind invokes a
 * StoreAction on a HealthStoreConnection's store. target, data and callback are cast per kind in
 * run, and the second constructor always sets kind 2.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.samsung.android.sdk.health.data.IHealthDataStore;
import com.samsung.android.sdk.health.data.error.PlatformInternalException;

import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class StoreDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int arg;
    public final Object callback;

    /**
     * The caller must pass target, data and callback of the types run casts to for this kind, or
     * run throws ClassCastException.
     */
    public StoreDispatchRunnable(int arg, int kind, Object target, Object data, Object callback) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.arg = arg;
        this.callback = callback;
    }

    public StoreDispatchRunnable(HealthStoreConnection target, int arg, StoreAction data, Consumer callback) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object callback = this.callback;
        Object data = this.data;
        int arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SQLiteDocumentOverlayCache.a((SQLiteDocumentOverlayCache) target, (byte[]) data, arg, (Map) callback);
                return;
            }
            case 1: {
                EventUploader service = (EventUploader) target;
                UploadRequest request = (UploadRequest) data;
                Runnable completion = (Runnable) callback;
                SyncGuard handler = service.guard;
                try {
                    EventStore listener = service.eventStore;
                    // A null event store throws NullPointerException here, which the catch does
                    // not handle, though completion still runs.
                    Objects.requireNonNull(listener);
                    handler.runGuarded(new GuardedTask(listener, 18));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) service.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Uploads only when an active network exists and is connected; otherwise
                    // RescheduleTask gets the same request and arg.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        service.performUpload(request, arg);
                    } else {
                        handler.runGuarded(new RescheduleTask(service, request, arg));
                    }
                } catch (WrappedRuntimeException3 ex) {
                    // A WrappedRuntimeException3 schedules a retry with arg plus one, e.g. 2
                    // becomes 3.
                    RetryScheduler retry = service.retryScheduler;
                    ((RetrySchedulerImpl) retry).scheduleRetry(request, arg + 1, false);
                } finally {
                    // Being in finally, completion runs on every path, including when another
                    // exception escapes.
                    completion.run();
                }
                return;
            }
            // Kind 2 from the second constructor, and any other unmatched value, lands here.
            default: {
                HealthStoreConnection client = (HealthStoreConnection) target;
                StoreAction call = (StoreAction) data;
                Consumer consumer = (Consumer) callback;
                try {
                    IHealthDataStore store = client.getStore();
                    // A null store is raised as RemoteException so it reaches the 9004 error path.
                    if (store == null) {
                        throw new RemoteException("Stub is null");
                    }
                    // The version check comes before invoke, so the action never runs if the check
                    // throws.
                    client.requireVersion(client.session, arg);
                    call.invoke(store);
                } catch (RemoteException remoteError) {
                    consumer.accept(new PlatformInternalException(
                            Integer.valueOf(9004),
                            "Remote exception occurs",
                            remoteError
                    ));
                } catch (Throwable error) {
                    // Other failures, including from requireVersion or invoke, go to consumer
                    // unchanged instead of leaving run.
                    consumer.accept(error);
                }
            }
        }
    }
}
