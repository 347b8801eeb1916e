/*
 * Keeps the locals of IntegritySampler.sample in fields while that call is suspended, so sample
 * can resume where it stopped.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.Iterator;
import java.util.List;

/**
 * Continuation state of {@link IntegritySampler#sample}; the fields keep its locals across suspension points.
 */
public final class WaterLoadContinuation extends Continuation3 {

    public final IntegritySampler owner;

    public Object result;

    public int label;

    public Water water;

    public List items;

    public Iterator iterator;

    public Counter currentItem;

    public List pending;

    public Iterator pendingIterator;

    public CaffeineRecordPermission currentSource;

    public WaterSyncSource source;

    public int position;

    public WaterLoadContinuation(IntegritySampler booklet, Continuation3 continuation) {
        super(continuation);
        this.owner = booklet;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label is set before re-entering sample, which lets sample tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the resumed call reads its saved values from this
        // object's fields instead.
        return this.owner.sample(null, this);
    }
}
