/*
 * A ListWrapper that also carries the RandomAccess marker interface.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListWrapper extends ListWrapper implements RandomAccess {
    public RandomAccessListWrapper(List list) {
        super(list);
    }
}
