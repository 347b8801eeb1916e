/*
 * On deserialization, readResolve replaces this object with a new ListMultiMap built over the
 * stored HashMap.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public final class SerializedMapProxy implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    public final HashMap map;

    public SerializedMapProxy(HashMap hashMap) {
        // A null map throws here, at construction, rather than later when it is read back.
        hashMap.getClass();
        this.map = hashMap;
    }

    private final Object readResolve() throws ObjectStreamException {
        return new ListMultiMap(this.map);
    }
}
