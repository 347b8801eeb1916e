/*
 * Adapts the callback-based Android ad-services MeasurementManager to suspending calls. Each
 * instance method hands itself to a static helper. The helper wraps the caller's intercepted
 * continuation in a CancellableSuspension and passes the manager an executor and an outcome
 * receiver tied to that suspension. It then returns getResult, which is either the finished value
 * or the coroutine-suspended marker. Registration helpers swap a finished value for Unit, while
 * the status query returns it as is.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementApi {

    public final MeasurementManager measurementManager;

    public MeasurementApi(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    /**
     * Public entry points. Each one only delegates to the matching static helper with this
     * instance, so a subclass can override them without touching the helpers.
     */
    public Object getMeasurementApiStatus2(SuspendContinuation continuation) {
        return getMeasurementApiStatusInternal(this, continuation);
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, SuspendContinuation continuation) {
        return deleteRegistrationsInternal(this, deletionRequest, continuation);
    }

    public Object registerSource2(Uri uri, InputEvent inputEvent, SuspendContinuation continuation) {
        return registerSourceInternal(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger2(Uri uri, SuspendContinuation continuation) {
        return registerTriggerInternal(this, uri, continuation);
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, SuspendContinuation continuation) {
        return registerWebSourceInternal(this, webSourceRequest, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, SuspendContinuation continuation) {
        return registerWebTriggerInternal(this, webTriggerRequest, continuation);
    }

    public Object registerDebugKey(DebugKeyRequest debugKeyRequest, SuspendContinuation continuation) {
        return registerDebugKeyInternal(this, debugKeyRequest, continuation);
    }

    public static final Object getMeasurementApiStatusInternal(MeasurementApi measurementApi, SuspendContinuation continuation) {
        CancellableSuspension cancellableContinuationImpl =
                new CancellableSuspension(
                        1, CoroutineIntrinsics.intercepted(continuation));
        // Sets up cancellation tracking before the request starts, as suspendCancellableCoroutine
        // does, so the suspension is linked to the caller's job while it waits.
        cancellableContinuationImpl.initCancellability();
        // The manager reports back through the receiver, which holds the suspension created above.
        // getResult then yields the value if it has already arrived, or the suspended marker
        // otherwise.
        measurementApi.getMMeasurementManager().getMeasurementApiStatus(new SimpleExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return result;
    }

    public static final Object deleteRegistrationsInternal(MeasurementApi measurementApi, DeletionRequest deletionRequest, SuspendContinuation continuation) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
        measurementApi.getMMeasurementManager();
        // always fails with a NullPointerException
        throw null;
    }

    public static final Object registerSourceInternal(MeasurementApi measurementApi, Uri uri, InputEvent inputEvent, SuspendContinuation continuation) {
        CancellableSuspension cancellableContinuationImpl = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        measurementApi.getMMeasurementManager().registerSource(uri, inputEvent, new SimpleExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // The suspended marker must pass through unchanged so that the caller actually suspends. A
        // value that is already there is replaced by Unit, since a registration returns nothing.
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : UnitValue.INSTANCE;
    }

    public static final Object registerTriggerInternal(MeasurementApi measurementApi, Uri uri, SuspendContinuation continuation) {
        CancellableSuspension cancellableContinuationImpl = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        // Same shape as source registration, but without an input event.
        measurementApi.getMMeasurementManager().registerTrigger(uri, new SimpleExecutor(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : UnitValue.INSTANCE;
    }

    public static final Object registerWebSourceInternal(MeasurementApi measurementApi, WebSourceRequest webSourceRequest, SuspendContinuation continuation) {
        // Web-source registration instead runs a MeasurementSuspendLambda of kind 2 inside
        // coroutineScope. It finishes only after every child coroutine started there has finished.
        Object coroutineScope = CoroutineScopes.coroutineScope(new MeasurementSuspendLambda(measurementApi, webSourceRequest, null, 2), continuation);
        return coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? coroutineScope : UnitValue.INSTANCE;
    }

    public static final Object registerWebTriggerInternal(MeasurementApi measurementApi, WebTriggerRequest webTriggerRequest, SuspendContinuation continuation) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
        measurementApi.getMMeasurementManager();
        // always fails with a NullPointerException
        throw null;
    }

    public static final Object registerDebugKeyInternal(MeasurementApi measurementApi, DebugKeyRequest debugKeyRequest, SuspendContinuation continuation) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
        measurementApi.getMMeasurementManager();
        // always fails with a NullPointerException
        throw null;
    }

    /**
     * Accessor used by the helpers. It returns the manager passed to the constructor.
     */
    public final MeasurementManager getMMeasurementManager() {
        return this.measurementManager;
    }
}
