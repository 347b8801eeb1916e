/*
 * Holds processWaterEntries' locals and resume point between suspensions, and re-enters that
 * method when resumed.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.Iterator;
import java.util.List;

public final class ContinuationState2 extends Continuation3 {
    public HealthConnectSync L$0;
    public Iterator L$1;
    public List L$2;
    public Iterator L$3;
    public Water L$4;
    public int I$0;
    public int label;
    public Object result;
    public final IntegritySampler this$0;

    public ContinuationState2(IntegritySampler ordersViewModel, Continuation3 continuation) {
        super(continuation);
        this.this$0 = ordersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, then calls back with a null
        // water argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processWaterEntries((Water) null, this);
    }
}
