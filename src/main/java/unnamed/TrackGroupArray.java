/*
 * Immutable sequence of TrackGroup values with value equality, a lazily cached hash and a shared
 * EMPTY instance. The constructor wraps the varargs in an ImmutableList and logs any pair of equal
 * groups, but still keeps them. getTrackTypes maps each group to a new collection through a
 * MappingFunction.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;
    public static final String FIELD_TRACK_GROUP;
    /**
     * Cached hash, where 0 means not yet computed. A list whose real hash is 0 is therefore
     * recomputed on every call.
     */
    public int hashCode;
    public final ImmutableList trackGroups;
    /**
     * Count of groups passed to the constructor.
     */
    public final int length;

    static {
        EMPTY = new TrackGroupArray(new TrackGroup[0]);
        // read only so that MediaUtil is initialized first
        String platformString = MediaUtil.PLATFORM_STRING;
        // Integer.toString(0, 36) is the string "0".
        FIELD_TRACK_GROUP = Integer.toString(0, 36);
    }

    public TrackGroupArray(TrackGroup ... groups) {
        this.trackGroups = ArrayCollectionFactory.fromArray(groups);
        this.length = groups.length;
        // Compares each pair once: n groups need n*(n-1)/2 checks, so 4 groups need 6. Each equal
        // pair is logged as an error but not removed.
        int index = 0;
        while (index < this.trackGroups.size) {
            int next = index + 1;
            for (int other = next; other < this.trackGroups.size; ++other) {
                if (!((TrackGroup)this.trackGroups.get(index)).equals(this.trackGroups.get(other))) continue;
                Log2.log("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
            }
            index = next;
        }
    }

    public final TrackGroup getTrackGroup(int index) {
        return (TrackGroup)this.trackGroups.get(index);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Requires the exact class rather than using instanceof.
            if (TrackGroupArray.class != object.getClass()) {
                return false;
            }
            TrackGroupArray other = (TrackGroupArray)object;
            // Equal only when both the lengths and the group lists are equal.
            if (this.length != other.length || !this.trackGroups.equals(other.trackGroups)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public ArrayCollectionFactory getTrackTypes() {
        MappingFunction trackTypeOf = new MappingFunction(14);
        ImmutableList trackGroups = this.trackGroups;
        // CupFunctions.transform applies trackTypeOf to each group, and fromList collects the
        // results.
        return ArrayCollectionFactory.fromList(CupFunctions.transform(trackGroups, trackTypeOf));
    }

    @Override
    public final int hashCode() {
        // Computed from the group list on the first call and reused after that.
        if (this.hashCode == 0) {
            this.hashCode = this.trackGroups.hashCode();
        }
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
