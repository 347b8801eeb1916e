/*
 * Multimap backed by a map, whose map and key-set views keep whatever ordering the backing map
 * supports. createAsMap and createKeySet choose a navigable, sorted or plain wrapper by testing
 * the map's type, most specific first. Custom serialization writes the callback and then the map
 * after the default fields, and reading restores them in that same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public final class CustomSetMultimap extends MapBasedMultimap {
    private static final long serialVersionUID = 0;
    public transient Callback multimap;

    /**
     * The reads must mirror writeObject's order, callback first and then map; a null for either
     * fails with NullPointerException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        Object obj = objectInputStream.readObject();
        Objects.requireNonNull(obj);
        multimap = (Callback) obj;
        Object obj2 = objectInputStream.readObject();
        Objects.requireNonNull(obj2);
        setMap((Map) obj2);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(multimap);
        objectOutputStream.writeObject(map);
    }

    @Override
    public final Map createAsMap() {
        Map backing = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // so the reverse order would never yield the navigable view.
        if (backing instanceof NavigableMap) {
            return new NavigableAsMap(this, (NavigableMap) this.map);
        }
        if (backing instanceof SortedMap) {
            return new SortedMapWrapper(this, (SortedMap) this.map);
        }
        return new ForwardingMap(this, this.map);
    }

    @Override
    public final Set createKeySet() {
        Map backing = this.map;
        if (backing instanceof NavigableMap) {
            return new MapBackedNavigableSet(this, (NavigableMap) this.map);
        }
        if (backing instanceof SortedMap) {
            return new WrappedSortedSet(this, (SortedMap) this.map);
        }
        return new MultimapKeySetView(this, this.map);
    }

}
