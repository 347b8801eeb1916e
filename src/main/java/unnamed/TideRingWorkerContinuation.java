/*
 * Continuation state for TideRingWorker.updateWidget: its fields keep locals across suspension
 * points, and invokeSuspend resumes that call with this object.
 */
package unnamed;

import android.content.Context;

import com.ralvotia.waterminder.widget.tideRing.TideRingWorker;

import java.util.List;

public final class TideRingWorkerContinuation extends Continuation3 {
    public List list;
    public OtherDrinkSync settings;
    public Context context;
    public List entries;
    public Object result;
    /**
     * Records where updateWidget resumes; invokeSuspend sets its top bit on each resume.
     */
    public int label;
    public final TideRingWorker this$0;

    public TideRingWorkerContinuation(TideRingWorker tideRingWorker, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = tideRingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored so updateWidget can read the resumed value.
        this.result = result;
        // Flags the continuation as resumed before re-entering the worker.
        this.label |= 0x80000000;
        return this.this$0.updateWidget(this);
    }
}
