/*
 * Walks views depth-first, each view before its children, starting from the given iterator. When a
 * returned view is a ViewGroup whose child iterator has elements, the current iterator is pushed
 * on stack and replaced by that child iterator. When a level runs out, iterators are popped until
 * one still has views or the stack is empty.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeIterator implements Iterator, KMappedCollection {
    public final ArrayList stack = new ArrayList();
    public Iterator current;

    public ViewTreeIterator(UIntArrayIterator uIntArrayIterator) {
        this.current = uIntArrayIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterator it;
        View view = (View) this.current.next();
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            it = new UIntArrayIterator(viewGroup, 8);
        } else {
            it = null;
        }
        ArrayList arrayList = this.stack;
        // With no children to visit, climbing keeps hasNext accurate, because it only asks the
        // current iterator.
        if (it == null || !it.hasNext()) {
            // Climb back up until an ancestor level still has views left
            while (!this.current.hasNext() && !arrayList.isEmpty()) {
                this.current = (Iterator) ListUtils.last(arrayList);
                CollectionAppender.removeLast(arrayList);
            }
        } else {
            // The view is returned before any of its children are visited.
            arrayList.add(this.current);
            this.current = it;
        }
        return view;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
