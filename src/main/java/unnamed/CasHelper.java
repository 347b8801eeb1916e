/*
 * Performs a compare-and-set on an object field of a PendingResult at a raw offset through Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CasHelper {
    public static boolean compareAndSetField(Unsafe unsafe, PendingResult pendingResult, long j, Object obj, Object obj2) {
        // Retries after a failed swap as long as the field still holds obj, compared by reference.
        // It returns false only once a different value is seen.
        do {
            if (unsafe.compareAndSwapObject(pendingResult, j, obj, obj2)) {
                return true;
            }
        } while (unsafe.getObject(pendingResult, j) == obj);
        return false;
    }
}
