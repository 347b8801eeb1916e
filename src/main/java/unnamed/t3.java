/*
 * A ListIterator over a wrapped u3 list. Navigation and set go straight to the list iterator held
 * by r3, while add also updates shared list state. The second constructor starts that iterator at
 * index i of getListDelegate(); the first leaves the iterator choice to r3.
 */
package unnamed;

import java.util.ListIterator;

public final class t3 extends r3 implements ListIterator {
    public final u3 d;

    public t3(u3 wrappedList) {
        super(wrappedList);
        this.d = wrappedList;
    }

    public t3(u3 wrappedList, int i) {
        super(wrappedList, wrappedList.getListDelegate().listIterator(i));
        this.d = wrappedList;
    }
    private ListIterator<Object> getDelegateListIterator() {
        // This assumes r3's delegate iterator is a ListIterator; any other iterator throws
        // ClassCastException.
        return (ListIterator) getDelegateIterator();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        u3 wrappedList = this.d;
        // Emptiness is read before the insert because the list can no longer be empty once add
        // succeeds.
        boolean isEmpty = wrappedList.isEmpty();
        getDelegateListIterator().add(obj);
        // After each successful insert, this increments counter e on the list's f object.
        wrappedList.f.e++;
        // b() runs only when the list goes from empty to non-empty. For example, the first add
        // into an empty list calls it once, and later adds do not.
        if (isEmpty) {
            wrappedList.b();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return getDelegateListIterator().hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return getDelegateListIterator().nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return getDelegateListIterator().previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return getDelegateListIterator().previousIndex();
    }

    @Override // java.util.ListIterator
    public void set(Object obj) {
        // Unlike add, set touches only the delegate and neither bumps the counter nor calls b().
        getDelegateListIterator().set(obj);
    }
}
