/*
 * Single-method interface whose collectInto receives an ArrayList and a List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListCollector {
    void collectInto(ArrayList arrayList, List list);
}
