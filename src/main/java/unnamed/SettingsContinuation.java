/*
 * Carries the state of a suspended OtherDrinkSync.updateTideRingWidget call: contexts, cached
 * sync, item list, resume result and label.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SettingsContinuation extends Continuation3 {
    public Context appContext;
    public OtherDrinkSync cachedSync;
    public Context context;
    public List items;
    public final OtherDrinkSync owner;
    public Object result;
    public int label;

    public SettingsContinuation(OtherDrinkSync otherDrinkSync, Continuation3 continuation) {
        super(continuation);
        this.owner = otherDrinkSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its low bits, then re-enters
        // updateTideRingWidget with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTideRingWidget(null, this);
    }
}
