/*
 * Continuation state for OtherDrinkSync.loadAppWidgetLayout, which keeps a context, an int, the
 * result and a label between suspensions.
 */
package unnamed;

import android.content.Context;

public final class LayoutConfigLoadContinuation extends Continuation3 {
    public Context context;
    public int I$0;
    public Object result;
    public int label;
    public final OtherDrinkSync this$0;

    public LayoutConfigLoadContinuation(OtherDrinkSync this$02, Continuation3 continuation) {
        super(continuation);
        this.this$0 = this$02;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resumption before loadAppWidgetLayout runs again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAppWidgetLayout((Context) null, 0, this);
    }
}
