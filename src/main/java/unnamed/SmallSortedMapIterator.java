/*
 * Walks a SmallSortedMap by stepping through its entries list by index and then through its
 * overflowEntries map. The overflow iterator is created on first need. position holds the index of
 * the last returned entry, and removeAllowed permits one remove per next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapIterator implements Iterator {
    public Iterator overflowIterator;
    public final SmallSortedMap map;
    public boolean removeAllowed;
    /**
     * Starting at -1 makes the first next move to index 0.
     */
    public int position = -1;

    public SmallSortedMapIterator(SmallSortedMap smallSortedMap) {
        this.map = smallSortedMap;
    }

    private Iterator<Map.Entry<Comparable<Object>, Object>> getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.map.overflowEntries.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // An empty overflow map short-circuits, so its iterator is never created.
        return this.position + 1 < this.map.entries.size() || (!this.map.overflowEntries.isEmpty() && getOverflowIterator().hasNext());
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.removeAllowed = true;
        int i = this.position + 1;
        this.position = i;
        SmallSortedMap smallSortedMap = this.map;
        // Once position passes the list end, it keeps growing while entries come from the overflow
        // iterator.
        if (i < smallSortedMap.entries.size()) {
            return (Map.Entry) smallSortedMap.entries.get(this.position);
        }
        return (Map.Entry) getOverflowIterator().next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.removeAllowed) {
            this.removeAllowed = false;
            SmallSortedMap smallSortedMap = this.map;
            // checkMutable runs before either removal path.
            smallSortedMap.checkMutable();
            int i2 = this.position;
            if (i2 < smallSortedMap.entries.size()) {
                // position steps back one so the following next revisits the same index after the
                // removal.
                int i3 = this.position;
                this.position = i3 - 1;
                smallSortedMap.removeEntryAt(i3);
            } else {
                getOverflowIterator().remove();
            }
        } else {
            MultiHandler.throwIllegalState("remove() was called before next()");
        }
    }
}
