/*
 * Abstract random-access list base adding switchable modifiability and removal by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class MutableListBase extends AbstractList2 implements RandomAccess, MutableListLike {
    public abstract void setModifiable(boolean z);
    public abstract void removeAt(int i);
}
