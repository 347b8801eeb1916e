/*
 * Returns the NativeSharedCounter stored in SharedCounterRegistry's static field, without creating
 * one.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {
    public final NativeSharedCounter getNativeSharedCounter$datastore_core_release() {
        return SharedCounterRegistry.sharedCounter;
    }
}
