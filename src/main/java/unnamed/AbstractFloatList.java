/*
 * Abstract random-access float list that subclasses fill by appending single floats and by growing
 * capacity ahead of time.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList
extends AbstractList2
implements RandomAccess,
FloatList {
    public abstract void addFloat(float value);

    public abstract void ensureCapacity(int capacity);
}
