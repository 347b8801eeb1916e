/*
 * A single class that holds a variant number, a target and an argument, and implements several
 * unrelated callback interfaces. The interface method that is called decides how target and
 * argument are cast, and inside some methods the variant picks the branch. An instance is
 * therefore only usable through the method and variant it was built for; any other pairing fails
 * with ClassCastException. The cases cover camera capture sessions and surfaces, event-store
 * cleanup, text link measurement, Firestore transaction completion and calls to a health data
 * service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.ReadDataRequest;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements ConnectionCallback, FutureResolver, FutureFunction, TextRangeScopeMeasurePolicy, OnCompleteListener, GuardedOperation {
    // Selects which captured operation this instance performs.
    public final int variant;
    /**
     * The object the chosen operation acts on; its type depends on the variant and the method
     * called.
     */
    public final Object target;
    /**
     * The captured input of the chosen operation, cast per variant.
     */
    public final Object argument;

    public CallbackAdapter(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Checks the surfaces resolved for a capture session and fails the future if any are missing.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        CaptureSessionBase session = (CaptureSessionBase) this.target;
        ArrayList arrayList = (ArrayList) this.argument;
        // The resolved list is matched to the requested surfaces in the argument by position.
        List list = (List) obj;
        CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
        // With no surfaces, the session cannot open, so the result is a future already failed with
        // IllegalArgumentException.
        if (list.isEmpty()) {
            return new FailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
        }
        // A null marks a closed surface; for example, with [s0, null, s2], indexOf(null) is 1, so
        // the requested surface at index 1 is reported in the CaptureException.
        if (list.contains(null)) {
            return new FailedFuture(new CaptureException("Surface closed", (CaptureSurface) arrayList.get(list.indexOf(null))));
        }
        // When every surface is present, the list is returned in an already completed future.
        return CursorUtils.immediateFuture(list);
    }

    /**
     * Attaches the completer and returns a label for the future.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        switch (this.variant) {
            case 6: {
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.target;
                ((AtomicReference) this.argument).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 9: {
                TextureViewPreview preview = (TextureViewPreview) this.target;
                Surface surface = (Surface) this.argument;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                // Gives the surface to the pending request on a direct executor, with a consumer
                // wrapping the completer.
                preview.surfaceRequest.provideSurface(surface, CameraDirectExecutor.getInstance(), new EventConsumer(completer, 2));
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
            }
            default: {
                Executor executor = (Executor) this.target;
                Function0 function0 = (Function0) this.argument;
                // The flag is shared between the cancellation listener and the task that runs
                // function0 on the executor.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new FlagSetterTask(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new GuardedInvokeTask(cancelled, completer, function0, 1));
                return UnitSingleton.INSTANCE;
            }
        }
    }

    /**
     * Both branches cast the target to EventUploader and return null.
     */
    @Override
    public Object runOperations() {
        EventUploader uploader = (EventUploader) this.target;
        switch (this.variant) {
            case 12:
                Iterable iterable = (Iterable) this.argument;
                SqliteEventStore eventStore = (SqliteEventStore) uploader.eventStore;
                // When the iterable is empty, no statement runs; otherwise the id list is appended
                // to the DELETE statement.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDb().compileStatement("DELETE FROM events WHERE _id in ".concat(SqliteEventStore.toIdList(iterable))).execute();
                }
                return null;
            default:
                // Each map entry pairs a key string with a count, and each is recorded as dropped
                // with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    uploader.metrics.recordLogEventDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // Passes the captured scope and range, with the measure scope, to the static helper on
        // TextLinkScope.
        return TextLinkScope.k((TextLinkScope) this.target, (AnnotatedString.Range) this.argument, textRangeLayoutMeasureScope);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Variant 10 passes the captured Task along with the completed one; any other variant
        // passes the captured Transaction.
        switch (this.variant) {
            case 10:
                TransactionRunner.c((TransactionRunner) this.target, (Task) this.argument, task);
                return;
            default:
                TransactionRunner.a((TransactionRunner) this.target, (Transaction) this.argument, task);
                return;
        }
    }

    /**
     * Each variant makes one call on the health data service with the captured request and the
     * listener token.
     */
    @Override
    public void dispatchCall(IInterface iInterface, ListenerToken listenerToken) throws RemoteException {
        ConnectionBase connection = (ConnectionBase) this.target;
        // Variants 0 to 4 are permissions, delete, data operation, read range and data query; any
        // other value is a plain read.
        switch (this.variant) {
            case 0:
                ConnectionBase.dispatchPermissions(connection, (Set) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
            case 1:
                ConnectionBase.dispatchDelete(connection, (DeleteDataRequest) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
            case 2:
                ConnectionBase.dispatchDataOperation(connection, (DataOperationRequest) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
            case 3:
                ConnectionBase.dispatchReadRange(connection, (ReadDataRangeRequest) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
            case 4:
                ConnectionBase.dispatchDataQuery(connection, (DataQueryRequest) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
            default:
                ConnectionBase.dispatchRead(connection, (ReadDataRequest) this.argument, (HealthDataServiceApi) iInterface, listenerToken);
                return;
        }
    }
}
