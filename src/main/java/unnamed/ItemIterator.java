/*
 * Walks source.items by position and casts each element to Item. source must be set before the
 * first call, and hasNext reads the current size on every call.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator {
    public ItemList source;
    public int index = 0;

    @Override
    public final boolean hasNext() {
        return index < source.items.size();
    }

    @Override
    public final Object next() {
        Item item = (Item) source.items.get(index);
        index = index + 1;
        return item;
    }
}
