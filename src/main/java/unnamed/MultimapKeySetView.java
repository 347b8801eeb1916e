/*
 * Set view over the keys of a map whose values are collections, owned by a CustomSetMultimap.
 * Lookups, size, equality and hashing go straight to the map or its key set. remove also keeps the
 * owner's totalSize in step with the values it drops.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MultimapKeySetView extends CollectionSetBase {
    public final CustomSetMultimap owner;
    public final Map map;

    public MultimapKeySetView(CustomSetMultimap customSetMultimap, Map map) {
        this.owner = customSetMultimap;
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clears one key at a time through the KeyIterator from iterator(), not through map.clear,
        // so each removal goes through KeyIterator.remove.
        Iterator it2 = iterator();
        while (true) {
            KeyIterator keyIterator = (KeyIterator) it2;
            if (keyIterator.hasNext()) {
                keyIterator.next();
                keyIterator.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares against the map's key set, so this view equals any set holding the same keys.
        return this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it2 = this.map.entrySet().iterator();
        // Iterates the entry set so KeyIterator can reach each key's value collection.
        return new KeyIterator(this, it2);
    }

    @Override
    public final boolean remove(Object obj) {
        int i;
        // Removes the key, empties its collection and subtracts the count from the owner's
        // totalSize. A key with 3 values lowers totalSize by 3 and returns true. A key mapped to
        // an empty collection is still removed but returns false, and so does a missing key.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            i = collection.size();
            collection.clear();
            this.owner.totalSize -= i;
        } else {
            i = 0;
        }
        if (i > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
