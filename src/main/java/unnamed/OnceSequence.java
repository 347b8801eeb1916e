/*
 * Hands out the wrapped sequence's iterator once. getAndSet clears the reference atomically, so a
 * second iterator call, even from another thread, goes to MultiHandler.throwIllegalState.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements he9 {
    public final AtomicReference sourceRef;

    public OnceSequence(he9 $sequence) {
        this.sourceRef = new AtomicReference($sequence);
    }

    @Override
    public final Iterator iterator() {
        he9 sequence = (he9) this.sourceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        MultiHandler.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
