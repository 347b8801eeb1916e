/*
 * Set base whose removeAll and retainAll reject a null argument, and whose removeAll chooses the
 * cheaper of two loops.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionSetBase<T> extends AbstractSet<T> {
    @Override
    public boolean removeAll(Collection<?> collection) {
        // Throws NullPointerException when the argument is null.
        collection.getClass();
        if (collection instanceof BaseCollection) {
            // A BaseCollection argument is replaced by its distinctElements() result before
            // anything is removed.
            collection = ((MultiCollection) ((BaseCollection) collection)).distinctElements();
        }
        // Calls remove for each argument element when the argument is not a Set or is no larger
        // than this set; otherwise it scans this set and tests contains on the argument.
        if (!(collection instanceof Set) || collection.size() <= size()) {
            boolean changed = false;
            for (Object o : collection) {
                changed |= remove(o);
            }
            return changed;
        }
        boolean z = false;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
