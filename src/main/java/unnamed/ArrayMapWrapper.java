/*
 * A MapBackedBundle over an android.util.ArrayMap; create builds one over a new empty map.
 */
package unnamed;

import android.util.ArrayMap;

public final class ArrayMapWrapper extends MapBackedBundle {
    public ArrayMapWrapper(ArrayMap arrayMap) {
        super(arrayMap);
    }

    public static ArrayMapWrapper create() {
        return new ArrayMapWrapper(new ArrayMap());
    }
}
