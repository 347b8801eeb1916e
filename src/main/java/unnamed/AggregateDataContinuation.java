/*
 * Resume state for RequestHelperKt.aggregate: invokeSuspend stores the incoming result and
 * re-enters aggregate with null arguments and this frame as its continuation.
 */
package unnamed;

import com.samsung.android.sdk.health.data.HealthDataStore;
import com.samsung.android.sdk.health.data.data.AggregateOperation;
import com.samsung.android.sdk.health.data.helper.RequestHelperKt;

/** Continuation state of the suspending aggregate request. */
public final class AggregateDataContinuation extends ContinuationFrame {
    public HealthDataStore store;
    public AggregateOperation operation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit; the lower bits of label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return RequestHelperKt.aggregate(null, null, null, this);
    }

    public AggregateDataContinuation(ContinuationHandle continuation) {
        super(continuation);
    }
}
