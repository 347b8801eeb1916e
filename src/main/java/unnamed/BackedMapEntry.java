/*
 * A map entry that stores no key or value of its own. It reads and writes slot index of a
 * CompactMap's parallel keys and values arrays. It records the map's modCount when it is created,
 * and every key, value or set access compares against that record. Any later change that bumps
 * modCount therefore makes the entry throw ConcurrentModificationException instead of reading a
 * slot that may now hold another mapping.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackedMapEntry implements Map.Entry, MapEntryMarker {
    public final CompactMap map;
    public final int expectedModCount;
    public final int index;

    /**
     * compactMap.getClass() makes a null map fail at once with NullPointerException. The modCount
     * captured here is the baseline that checkForComodification compares against.
     */
    public BackedMapEntry(CompactMap compactMap, int i) {
        compactMap.getClass();
        this.map = compactMap;
        this.index = i;
        this.expectedModCount = compactMap.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Equal to any Map.Entry with an equal key and value. Because it goes through getKey and
     * getValue, comparing after the map has changed throws.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (DateUtils3.areEqual(entry.getKey(), getKey()) && DateUtils3.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public Object getValue() {
        checkForComodification();
        // If the map has not allocated its values array yet, getClass on null throws
        // NullPointerException rather than returning null.
        Object[] objArr = this.map.values;
        objArr.getClass();
        return objArr[this.index];
    }

    /**
     * Key hash XOR value hash, with null counting as 0. For example, a key hashing to 6 with a
     * null value gives 6.
     */
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode ^ i;
    }

    /**
     * ensureMutable runs before any write. If the values array is still unallocated, it is created
     * at the map's capacity and stored on the map, so the write lands in the shared array. The
     * previous slot value is returned, which is null for a freshly created array.
     */
    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        CompactMap compactMap = this.map;
        compactMap.ensureMutable();
        Object[] objArr = compactMap.values;
        if (objArr == null) {
            int capacity = compactMap.getCapacity$kotlin_stdlib();
            if (capacity < 0) {
                ErrorHelper.illegalArgument("capacity must be non-negative.");
                return null;
            }
            objArr = new Object[capacity];
            compactMap.values = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
