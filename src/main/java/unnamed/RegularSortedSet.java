/*
 * Immutable sorted set stored as a list that must already be ordered by its comparator for the
 * searches below to be correct. Lookups such as contains, ceiling, floor, higher and lower run
 * Collections.binarySearch on that list through lowerBound and upperBound. Iteration, first, last
 * and array copying go straight to the backing list, and subSet slices it by index. equals and
 * containsAll walk both collections in step when the other side shares the comparator, and fall
 * back to membership checks otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularSortedSet extends ComparableSet {
    public static final RegularSortedSet EMPTY;
    /**
     * Sorted backing list; it is transient, so default serialization skips it and writeReplace
     * decides what is written.
     */
    public final transient ArrayCollectionFactory elements;

    static {
        EffectsHolder emptyIterator = ArrayCollectionFactory.EMPTY_ITERATOR;
        // Shared empty set for natural ordering, returned by subSet for empty ranges.
        EMPTY = new RegularSortedSet(ArrayBackedList.EMPTY, NaturalOrder.INSTANCE);
    }

    public RegularSortedSet(ArrayCollectionFactory list, Comparator comparator) {
        super(comparator);
        this.elements = list;
    }

    @Override
    public final ArrayCollectionFactory asList() {
        return this.elements;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.elements.copyIntoArray(i, objArr);
    }

    @Override
    public final Object ceiling(Object obj) {
        // First element not less than obj. With [10, 20, 30], ceiling(20) is 20 and ceiling(25) is
        // 30, while ceiling(35) gets index 3, the size, so null.
        int lowerBound = lowerBound(obj, true);
        if (lowerBound == this.elements.size()) {
            return null;
        }
        return this.elements.get(lowerBound);
    }

    @Override
    public final Object floor(Object obj) {
        // Last element not greater than obj, found one before the first index past it. With [10,
        // 20, 30], floor(20) takes 2 - 1 = 1, giving 20; floor(5) gets 0 - 1 = -1, so null.
        int upperBound = upperBound(obj, true) - 1;
        if (upperBound == -1) {
            return null;
        }
        return this.elements.get(upperBound);
    }

    @Override
    public final Object higher(Object obj) {
        // First element strictly greater: with [10, 20, 30], higher(20) is index 2, giving 30.
        int lowerBound = lowerBound(obj, false);
        if (lowerBound == this.elements.size()) {
            return null;
        }
        return this.elements.get(lowerBound);
    }

    @Override
    public final Object lower(Object obj) {
        // Last element strictly less: with [10, 20, 30], lower(20) is 1 - 1 = 0, giving 10.
        int upperBound = upperBound(obj, false) - 1;
        if (upperBound == -1) {
            return null;
        }
        return this.elements.get(upperBound);
    }

    /**
     * Returns the index just past the elements that compare at most obj when inclusive, or less
     * than obj otherwise. A miss decodes binarySearch's -(insertion point) - 1 back to the
     * insertion point, and a null obj fails at getClass with NullPointerException.
     */
    public final int upperBound(Object obj, boolean z) {
        obj.getClass();
        Comparator comparator = this.comparator;
        int binarySearch = Collections.binarySearch(this.elements, obj, comparator);
        if (binarySearch >= 0) {
            return z ? binarySearch + 1 : binarySearch;
        }
        return -(binarySearch + 1);
    }

    @Override
    public final int internalArrayStart() {
        return this.elements.internalArrayStart();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        // Sets of different sizes are never equal, and two empty sets always are.
        if (this.elements.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Collection collection = (Collection) set;
        Comparator comparator = this.comparator;
        // Without a shared ordering the two iteration orders may differ, so membership is checked
        // instead.
        if (!SharedUtils.isSameComparator(comparator, collection)) {
            return containsAll(set);
        }
        // The same comparator and size mean both sets iterate in the same order, so the elements
        // must compare equal pair by pair. A null element, a type mismatch or the other iterator
        // running out returns false.
        Iterator it = set.iterator();
        try {
            UnmodifiableListIterator2 unmodifiableListIterator2 = iterator();
            while (true) {
                EffectsHolder effectsHolder = (EffectsHolder) unmodifiableListIterator2;
                if (!effectsHolder.hasNext()) {
                    return true;
                }
                Object next = effectsHolder.next();
                Object next2 = it.next();
                if (next2 == null || comparator.compare(next, next2) != 0) {
                    return false;
                }
            }
        } catch (ClassCastException | NoSuchElementException unused) {
            return false;
        }
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        // An empty set has no first element, and this call reports that.
        FeatureInitializer.throwNoSuchElement();
        return null;
    }

    @Override
    public final int internalArrayEnd() {
        return this.elements.internalArrayEnd();
    }

    @Override
    public final boolean isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A BaseCollection is reduced to its elementSet before comparing.
        if (collection instanceof BaseCollection) {
            collection = ((SortedCollection) (BaseCollection) collection).elementSet();
        }
        Collection collection2 = collection;
        Comparator comparator = this.comparator;
        // The merge walk below needs the other collection sorted the same way; a collection of at
        // most one element goes through the inherited check.
        if (!SharedUtils.isSameComparator(comparator, collection2) || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        UnmodifiableListIterator2 elementIterator = iterator();
        Iterator it = collection.iterator();
        EffectsHolder effectsHolder = (EffectsHolder) elementIterator;
        // Merge walk: advance this set while its element is smaller, advance the other on a match,
        // and fail when this element is larger or this set runs out. With [1, 3, 5] and [3, 5] it
        // skips 1, matches 3, skips 3, matches 5 and returns true; with [2, 3] it skips 1, then 3
        // > 2 returns false.
        if (effectsHolder.hasNext()) {
            Object next = it.next();
            Object next2 = effectsHolder.next();
            try {
                while (true) {
                    int compare = comparator.compare(next2, next);
                    if (compare < 0) {
                        if (!effectsHolder.hasNext()) {
                            return false;
                        }
                        next2 = effectsHolder.next();
                    } else if (compare == 0) {
                        if (!it.hasNext()) {
                            return true;
                        }
                        next = it.next();
                    } else {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        // An empty set cannot contain a collection of two or more elements; a null or incomparable
        // element also ends here with false.
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        // null is never a member, and an element of an incomparable type is reported absent rather
        // than throwing.
        if (obj != null) {
            try {
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public final Iterator descendingIterator() {
        // Iterates a reversed view of the backing list from its start, which is this set's last
        // element.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    @Override
    public final UnmodifiableListIterator2 iterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ArrayCollectionFactory elements = this.elements;
            return elements.get(elements.size() - 1);
        }
        FeatureInitializer.throwNoSuchElement();
        return null;
    }

    public final int lowerBound(Object obj, boolean z) {
        obj.getClass();
        Comparator comparator = this.comparator;
        int binarySearch = Collections.binarySearch(this.elements, obj, comparator);
        if (binarySearch < 0) {
            return -(binarySearch + 1);
        }
        return z ? binarySearch : binarySearch + 1;
    }

    /**
     * Takes elements by index, from i inclusive to i2 exclusive. The full range returns this set
     * itself, and an empty or inverted range returns an empty set that keeps the comparator,
     * reusing EMPTY for natural order.
     */
    public final RegularSortedSet subSet(int i, int i2) {
        ArrayCollectionFactory arrayCollectionFactory = this.elements;
        if (i == 0 && i2 == arrayCollectionFactory.size()) {
            return this;
        }
        Comparator comparator = this.comparator;
        if (i >= i2) {
            if (NaturalOrder.INSTANCE == comparator) {
                return EMPTY;
            }
            return new RegularSortedSet(ArrayBackedList.EMPTY, comparator);
        }
        return new RegularSortedSet(arrayCollectionFactory.subList(i, i2), comparator);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
