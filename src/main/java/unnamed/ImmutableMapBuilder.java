/*
 * Collects key/value pairs in one flat array, key at index 2i and value at 2i+1, then hands the
 * count, the array and the builder itself to ml8.g to make the map. With build(true), a recorded
 * DuplicateEntry is thrown, checked both before and after the g call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapBuilder {
    public DuplicateEntry error;
    public Object[] keyValues;
    public int size;

    /**
     * The argument counts pairs, so 4 reserves an array of 8 slots.
     */
    public ImmutableMapBuilder(int i) {
        this.keyValues = new Object[i * 2];
        this.size = 0;
    }

    public final ml8 build(boolean z) {
        DuplicateEntry duplicate;
        if (z && (duplicate = this.error) != null) {
            throw duplicate.toException();
        }
        ml8 map = ml8.g(this.size, this.keyValues, this);
        if (z && (duplicate = this.error) != null) {
            throw duplicate.toException();
        }
        return map;
    }

    public final void put(Object obj, Object obj2) {
        // Slots needed after this put: with 3 pairs stored, 8 are needed, and the array grows only
        // if it is shorter.
        int i = (this.size + 1) * 2;
        Object[] objArr = this.keyValues;
        if (i > objArr.length) {
            this.keyValues = Arrays.copyOf(objArr, ObjectArrayBuilder.expandedCapacity(objArr.length, i));
        }
        // The entry is checked before anything is stored, and size advances only after both slots
        // are written.
        CommonUtils.requireNonNullEntry(obj, obj2);
        Object[] objArr2 = this.keyValues;
        int i2 = this.size;
        objArr2[i2 * 2] = obj;
        objArr2[(i2 * 2) + 1] = obj2;
        this.size = i2 + 1;
    }

    public final void putAll(Set set) {
        if (set instanceof Collection) {
            // Grows once for all incoming entries, so put finds room: 2 stored plus 3 new needs 10
            // slots.
            int size = this.size + ((Collection) set).size();
            Object[] objArr = this.keyValues;
            int i = size * 2;
            if (i > objArr.length) {
                this.keyValues = Arrays.copyOf(objArr, ObjectArrayBuilder.expandedCapacity(objArr.length, i));
            }
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }
}
