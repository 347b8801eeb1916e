/*
 * Single-method check that decides whether two array lists match.
 */
package unnamed;

import java.util.ArrayList;

public interface ListPairMatcher {
   boolean matchesLists(ArrayList first, ArrayList second);
}
