/*
 * Presents another list in reverse order without copying it: every positional query mirrors an
 * index through size minus one, and searches swap first and last occurrence. Reversing the view
 * returns the forward list, so a double reversal yields the original.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReverseList extends ArrayCollectionFactory {
    /**
     * Stored as given and read through on every call, so this view reflects the backing list's
     * current contents.
     */
    public final transient ArrayCollectionFactory forwardList;

    public ReverseList(ArrayCollectionFactory arrayCollectionFactory) {
        this.forwardList = arrayCollectionFactory;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forwardList.contains(obj);
    }

    @Override
    public final Object get(int i) {
        ArrayCollectionFactory arrayCollectionFactory = this.forwardList;
        IndexChecks.checkElementIndex(i, arrayCollectionFactory.size());
        // With size 5, get(1) reads forward index 3; the check first rejects indexes outside 0 to
        // size minus 1.
        return arrayCollectionFactory.get((arrayCollectionFactory.size() - 1) - i);
    }

    @Override
    public final boolean isPartialView() {
        return this.forwardList.isPartialView();
    }

    @Override
    public final int indexOf(Object obj) {
        ArrayCollectionFactory arrayCollectionFactory = this.forwardList;
        // The first match from the front of the reversed view is the last match in the forward
        // list; -1 passes through when there is none.
        int lastIndexOf = arrayCollectionFactory.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (arrayCollectionFactory.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ArrayCollectionFactory arrayCollectionFactory = this.forwardList;
        int indexOf = arrayCollectionFactory.indexOf(obj);
        if (indexOf >= 0) {
            return (arrayCollectionFactory.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.forwardList.size();
    }

    @Override
    public final ArrayCollectionFactory reverse() {
        return this.forwardList;
    }

    @Override
    public final ArrayCollectionFactory subList(int i, int i2) {
        ArrayCollectionFactory arrayCollectionFactory = this.forwardList;
        IndexChecks.checkPositionIndexes(i, i2, arrayCollectionFactory.size());
        // Bounds map across and swap: with size 5, subList(1, 3) becomes forward subList(2, 4),
        // which is then reversed back.
        return arrayCollectionFactory.subList(arrayCollectionFactory.size() - i2, arrayCollectionFactory.size() - i).reverse();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
