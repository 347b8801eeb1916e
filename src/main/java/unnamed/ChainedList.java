/*
 * Random-access list with a withoutFirst operation that takes an int and returns another such
 * list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ChainedList extends List, RandomAccess {
    ChainedList withoutFirst(int i);
}
