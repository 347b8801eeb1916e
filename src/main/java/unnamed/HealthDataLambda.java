/*
 * One Function1 whose behaviour is fixed by kind at construction. Kind 0 fills inspector info for
 * a motion pointer input. Kind 1 tests a list item against dragged bounds. Kind 2 may add time to
 * a timer and then launches a coroutine. Every other kind issues one call on a health data store
 * passed in as the argument. state, arg and callback are stored untyped and cast per kind, so a
 * mismatched combination fails only when invoke runs, and anything thrown is rethrown unwrapped.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;

import com.samsung.android.sdk.health.data.IHealthDataStore;
import com.samsung.android.sdk.health.data.internal.CompletableCallback;
import com.samsung.android.sdk.health.data.request.AggregateRequest;
import com.samsung.android.sdk.health.data.request.AssociatedReadRequest;
import com.samsung.android.sdk.health.data.request.ChangedDataRequest;
import com.samsung.android.sdk.health.data.request.DeleteDataRequest;
import com.samsung.android.sdk.health.data.request.DeviceRegistrationRequest;
import com.samsung.android.sdk.health.data.request.InsertDataRequest;
import com.samsung.android.sdk.health.data.request.ReadDataRequest;
import com.samsung.android.sdk.health.data.request.UpdateDataRequest;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class HealthDataLambda extends ComposeLambdaBase implements Function1 {
    /**
     * Chooses the branch in invoke; state, arg and callback mean different things for each kind.
     */
    public final int kind;
    public final Object state;
    public final Object arg;
    public final Object callback;

    public HealthDataLambda(Object state, Object arg, Object callback, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            Object callback = this.callback;
            Object arg = this.arg;
            Object state = this.state;

            switch (i) {
                case 0:
                    InspectorInfo inspectorInfo = (InspectorInfo) obj;
                    inspectorInfo.setName("motionPointerInput");
                    // Registers key, progress state and measurer under fixed property names for
                    // inspection tools.
                    inspectorInfo.getProperties().set("key", state);
                    inspectorInfo.getProperties().set("motionProgress", (MutableFloatState) arg);
                    inspectorInfo.getProperties().set("measurer", (MotionMeasurer) callback);
                    return Unit.INSTANCE;
                case 1:
                    OfferAction action = (OfferAction) obj;
                    action.getClass();
                    LazyItemInfoWrapper item = (LazyItemInfoWrapper) action;

                    // Builds the item's bounds from its integer offset and size. An item of size
                    // 40x10 at offset (0, 120) becomes a Rect from (0, 120) to (40, 130).
                    long offsetVar = item.getOffset_nOcc_ac();
                    Rect rect = RectKt.Rect_tz77jQw(
                            OffsetKt.Offset(IntOffset.getX_impl(offsetVar), IntOffset.getY_impl(offsetVar)),
                            IntSizeKt.toSize_ozmzZPI(item.getSize_YbymL2g()));

                    ReorderableState reorderableState = (ReorderableState) state;
                    // moveCondition is given the dragged bounds passed in as arg, then the
                    // candidate item's bounds.
                    boolean canDragOver = ((Boolean) reorderableState.moveCondition.invoke((Rect) arg, rect)).booleanValue();

                    // All three tests must pass. The callback runs only after the first two do, so
                    // it never sees an item that fails the condition or whose key is not
                    // reorderable. A false from any test returns false.
                    if (canDragOver && reorderableState.getReorderableKeys$reorderable_release().contains(item.getKey())) {
                        if (((Boolean) ((Function1) callback).invoke(action)).booleanValue()) {
                            return true;
                        }
                    }
                    return false;
                case 2:
                    TimerOwner timerOwner = (TimerOwner) state;
                    SuspendScope suspendScope = (SuspendScope) timerOwner;
                    // Time is added only when less remains than the configured additional time.
                    // With 5 seconds left and 10 additional the update runs; with 15 left it does
                    // not.
                    long timeLeft = suspendScope.getTimeLeft_UwyO8pc();
                    TimerConfig timerConfig = (TimerConfig) arg;

                    if (DurationUtils.compare(timeLeft, timerConfig.getAdditionalTime_UwyO8pc()) < 0) {
                        long additionalTime = timerConfig.getAdditionalTime_UwyO8pc();
                        AtomicReference atomicReference = suspendScope.state;
                        TimerAddTimeAction addTimeAction = new TimerAddTimeAction(additionalTime);

                        // Retry until the updated value is stored atomically.
                        update:
                        while (true) {
                            Object oldValue = atomicReference.get();
                            Object newValue = addTimeAction.invoke(oldValue);
                            // compareAndSet is retried against the same snapshot while the
                            // reference still holds it. Once another thread changes the value, the
                            // outer loop reads it again and recomputes newValue.
                            do {
                                if (atomicReference.compareAndSet(oldValue, newValue)) {
                                    break update;
                                }
                            } while (atomicReference.get() == oldValue);
                        }
                    }

                    // The coroutine is launched whether or not time was added.
                    CoroutineLauncher.launch(timerOwner, null, null,
                            new ProfileDelayedSave((SoundLoadController) callback, null, 1), 3);
                    return Unit.INSTANCE;
                case 3: {
                    // Kinds 3 and up take the store as the argument and state as the client
                    // holding the package name, and return Unit as soon as the store call returns.
                    // Only kind 3 casts state to DeviceClient; the rest cast it to
                    // HealthDataClient.
                    IHealthDataStore store = (IHealthDataStore) obj;
                    // getClass throws NullPointerException for a null store before any request is
                    // sent; the other store branches do the same.
                    store.getClass();
                    // Device registration and the permission query pass converters to
                    // CallbackFactory, while aggregate, associated read, change read and plain
                    // read pass null.
                    store.registerDevice(((DeviceClient) state).packageName, (DeviceRegistrationRequest) arg,
                            CallbackFactory.create((ResultHandler) callback, new ResultConverter(1)));
                    return Unit.INSTANCE;
                }
                case 4: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    String packageName = ((HealthDataClient) state).packageName;
                    UpdateDataRequest request = (UpdateDataRequest) arg;
                    CompletionHandler handler = (CompletionHandler) callback;
                    CompletableCallback cancellableCallback;
                    // Update, delete and insert skip CallbackFactory. The handler is stored in the
                    // shared PendingRequestRegistry under lastId, and that id goes into a
                    // CompletableCallback. Holding the class lock makes the store and the
                    // increment one step, so two requests made this way never share an id. With
                    // lastId 7, this request is stored at 7 and the next at 8.
                    synchronized (PendingRequestRegistry.class) {
                        PendingRequestRegistry registry = PendingRequestRegistry.INSTANCE;
                        registry.pendingRequests.put(registry.lastId, handler);
                        cancellableCallback = new CompletableCallback(registry.lastId++, registry.listener);
                    }
                    // The registry entry is written before the store is called, so it already
                    // exists when the store receives the callback.
                    store.updateData(packageName, request, cancellableCallback);
                    return Unit.INSTANCE;
                }
                case 5: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    store.aggregateData(((HealthDataClient) state).packageName, (AggregateRequest) arg,
                            CallbackFactory.create((ResultHandler) callback, null));
                    return Unit.INSTANCE;
                }
                case 6: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    String packageName = ((HealthDataClient) state).packageName;
                    DeleteDataRequest request = (DeleteDataRequest) arg;
                    CompletionHandler handler = (CompletionHandler) callback;
                    CompletableCallback cancellableCallback;
                    synchronized (PendingRequestRegistry.class) {
                        PendingRequestRegistry registry = PendingRequestRegistry.INSTANCE;
                        registry.pendingRequests.put(registry.lastId, handler);
                        cancellableCallback = new CompletableCallback(registry.lastId++, registry.listener);
                    }
                    store.deleteData(packageName, request, cancellableCallback);
                    return Unit.INSTANCE;
                }
                case 7: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    // The requested Set is copied into a new ArrayList for the call; a null Set
                    // throws NullPointerException at this copy.
                    store.getGrantedPermissions(((HealthDataClient) state).packageName, new ArrayList<>((Set) arg),
                            CallbackFactory.create((ResultHandler) callback, new ResultConverter(6)));
                    return Unit.INSTANCE;
                }
                case 8: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    String packageName = ((HealthDataClient) state).packageName;
                    InsertDataRequest request = (InsertDataRequest) arg;
                    CompletionHandler handler = (CompletionHandler) callback;
                    CompletableCallback cancellableCallback;
                    synchronized (PendingRequestRegistry.class) {
                        PendingRequestRegistry registry = PendingRequestRegistry.INSTANCE;
                        registry.pendingRequests.put(registry.lastId, handler);
                        cancellableCallback = new CompletableCallback(registry.lastId++, registry.listener);
                    }
                    store.insertData(packageName, request, cancellableCallback);
                    return Unit.INSTANCE;
                }
                case 9: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    store.readAssociatedData(((HealthDataClient) state).packageName, (AssociatedReadRequest) arg,
                            CallbackFactory.create((ResultHandler) callback, null));
                    return Unit.INSTANCE;
                }
                case 10: {
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    store.readChanges(((HealthDataClient) state).packageName, (ChangedDataRequest) arg,
                            CallbackFactory.create((ResultHandler) callback, null));
                    return Unit.INSTANCE;
                }
                default: {
                    // Every kind not listed above, including negative ones, lands here and issues
                    // readData.
                    IHealthDataStore store = (IHealthDataStore) obj;
                    store.getClass();
                    store.readData(((HealthDataClient) state).packageName, (ReadDataRequest) arg,
                            CallbackFactory.create((ResultHandler) callback, null));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Everything thrown in the switch, including ClassCastException from a state, arg or
            // callback of the wrong type, leaves through here unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the store calls unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable is thrown. The
        // RuntimeException return type only lets the call site be written as a throw.
        throw (T) thrown;
    }
}
