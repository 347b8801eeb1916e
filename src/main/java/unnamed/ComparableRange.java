/*
 * Narrows the start and inclusive end of a ComparableClosedRange to Comparable return types.
 */
package unnamed;

public interface ComparableRange extends ComparableClosedRange {
   @Override
   Comparable getEndInclusive();

   @Override
   Comparable getStart();
}
