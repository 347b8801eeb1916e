/*
 * Holds a Room database reference and a set of LiveData tracked by object identity, so two equal
 * but distinct LiveData instances are both kept.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ObservedLiveDataTracker {
    public final RoomDatabase database;
    public final Set liveDataSet;

    public ObservedLiveDataTracker(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The IdentityHashMap backing makes membership depend on reference, not equals.
        Set<Object> newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        newSetFromMap.getClass();
        this.liveDataSet = newSetFromMap;
    }

    public final Set<LiveData> getLiveDataSet$room_runtime_release() {
        return this.liveDataSet;
    }
}
