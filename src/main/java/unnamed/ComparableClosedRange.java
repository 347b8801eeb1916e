/*
 * A closed range over comparable values, with an inclusive start and end and a membership test.
 */
package unnamed;

public interface ComparableClosedRange {
    Comparable<Object> getEndInclusive();
    Comparable<Object> getStart();
    boolean contains(Comparable value);
}
