/*
 * Keeps EntryTransformer.transform's working state between suspensions: the map, the iterator, the
 * current key and element, the collected results and the lock. invokeSuspend stores the resumed
 * value and calls transform again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class TransformContinuation extends Continuation3 {
    public Map entries;
    public Iterator iterator;
    public KeyedEntry key;
    public Mutex map;
    public Map collected;
    public Object result;
    /**
     * The top bit is set on resumption, and the lower bits keep their value.
     */
    public int state;
    public Object element;
    public final EntryTransformer this$1;

    public TransformContinuation(EntryTransformer transformer, Continuation3 $completion) {
        super($completion);
        this$1 = transformer;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting only the sign bit keeps the lower bits intact while telling transform this
        // object is being resumed.
        state |= Integer.MIN_VALUE;
        return this$1.transform(this);
    }
}
