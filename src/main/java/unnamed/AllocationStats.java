/*
 * Reports one allocation's length and the total bytes allocated, as ints.
 */
package unnamed;

public interface AllocationStats {
    int getIndividualAllocationLength();

    int getTotalBytesAllocated();
}
