/*
 * Declares a random-access list base whose subclasses add longs and remove by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveListBase extends AbstractList3 implements RandomAccess, RandomAccess2 {
    public abstract void addLong(long value);

    public abstract void removeAt(int index);
}
