/*
 * Serializable holder for an element array; on deserialization readResolve returns the collection
 * that ArrayCollectionFactory.fromArray builds from that array instead of this object.
 */
package unnamed;

import java.io.Serializable;

public final class ArrayListProxy implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public Object readResolve() {
        return ArrayCollectionFactory.fromArray(this.elements);
    }

    public ArrayListProxy(Object[] serialPropertiesToSave) {
        this.elements = serialPropertiesToSave;
    }
}
