/*
 * List iterator wrapper that passes each element through the function held by the list it was
 * created for.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class ConvertingIterator extends MappingIterator {
    public final int kind;
    public final AbstractList source;

    public ConvertingIterator(AbstractList abstractList, ListIterator listIterator, int kind) {
        super(listIterator);
        this.kind = kind;
        this.source = abstractList;
    }

    @Override
    public final Object convert(Object obj) {
        int kind = this.kind;
        AbstractList abstractList = this.source;
        // Kind 0 expects the source to be a MappedList and any other kind a MappedListView. A
        // source of the other type throws ClassCastException on the first convert.
        switch (kind) {
            case 0:
                return ((MappedList) abstractList).function.apply(obj);
            default:
                return ((MappedListView) abstractList).function.apply(obj);
        }
    }
}
