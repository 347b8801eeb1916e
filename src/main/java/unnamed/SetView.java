/*
 * Set view over a BitSetData: membership, size, emptiness, hash and string form all delegate to
 * the backing store. Arrays come from CollectionArrays, applied to this view. Members not defined
 * here, such as iterator, come from subclasses.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetView implements Set, KMappedCollection {
    public final BitSetData backing;

    /**
     * Reads the backing size field directly; isEmpty and size both follow it.
     */
    public int getSize() {
        return this.backing.size;
    }

    public SetView(MutableBitSetData mutableBitSetData) {
        // A null store throws NullPointerException before it is stored.
        mutableBitSetData.getClass();
        this.backing = mutableBitSetData;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A null collection throws. The check stops at the first missing element, and an empty
        // collection gives true.
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.backing.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an instance of the exact same class can be equal; the two backing stores are then
        // compared with DateUtils3.areEqual.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetView setView = (SetView) obj;
        BitSetData bitSetData = this.backing;
        BitSetData bitSetData2 = setView.backing;
        return DateUtils3.areEqual(bitSetData, bitSetData2);
    }

    @Override
    public final int hashCode() {
        return this.backing.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.size == 0;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public final String toString() {
        return this.backing.toString();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A null array throws NullPointerException before the copy.
        objArr.getClass();
        return CollectionArrays.copyToArray(this, objArr);
    }
}
