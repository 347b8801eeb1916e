/*
 * Holds the state that SizeLimit.processSuspend keeps between suspension points, along with the
 * last resume result and a label. It resumes by calling that method again with itself.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContinuationState extends Continuation3 {
    public Context context;
    public SizeLimit repository;
    public Context appContext;
    public List items;
    public Object result;
    public int label;
    public final SizeLimit owner;

    public ContinuationState(SizeLimit owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit after storing the result and before re-entering the owner's
        // method with this object.
        label |= 0x80000000;
        return owner.processSuspend(null, this);
    }
}
