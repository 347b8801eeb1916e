/*
 * Makes add and set final and has them throw UnsupportedOperationException, so no iterator built
 * on this class can insert or replace elements.
 */
package unnamed;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableListIterator2 implements ListIterator {
    public UnmodifiableListIterator(int i) {
        super(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
