/*
 * Base comparator whose withReversedOrder wraps this in a ReversedComparator; both constructors do
 * nothing.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator() {}

    public ReversibleComparator withReversedOrder() {
        return new ReversedComparator(this);
    }

    public ReversibleComparator(int i) {}
}
