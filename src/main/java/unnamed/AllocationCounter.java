/*
 * Holds allocation sizing fields and a counter read under this object's lock.
 */
package unnamed;

public final class AllocationCounter {
    public int allocationSize;
    public boolean trimOnReset;
    public int targetSize;
    public int allocatedCounts;

    public synchronized int getAllocatedCounts() {
        return this.allocatedCounts;
    }
}
