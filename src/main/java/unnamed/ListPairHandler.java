/*
 * Declares a named operation that merges one list with a second.
 */
package unnamed;

import java.util.List;

public interface ListPairHandler {
    void merge(List list, List list2);

    String getName();
}
