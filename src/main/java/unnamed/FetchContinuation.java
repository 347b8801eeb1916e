/*
 * Holds the suspension state of WidgetDataLoader.fetch. On resume it stores the result, sets the
 * sign bit of label, and calls fetch again with itself.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class FetchContinuation extends ResumableContinuation
{
    public Object result;
    public int label;
    public Context context;
    public Iterator iterator;
    public AppWidgetRepository loader;

    public FetchContinuation(final Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WidgetDataLoader.fetch(null, null, this);
    }
}
