/*
 * Value object for slow-motion segments: the constructor rejects overlapping segments, and
 * equality, hash code and text all come from the segment list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataWrapper {
    public final ArrayList segments;

    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        // Segments must not overlap: each one has to start at or after the previous one's end
        boolean z = false;
        if (!arrayList.isEmpty()) {
            long j = ((SlowMotionSegment) arrayList.get(0)).end;
            for (int i = 1; i < arrayList.size(); i++) {
                // The test is strict, so touching segments pass: end 100 followed by start 100 is
                // accepted, while end 100 followed by start 50 sets z. An empty or single-item
                // list always passes.
                if (((SlowMotionSegment) arrayList.get(i)).start < j) {
                    z = true;
                    break;
                }
                j = ((SlowMotionSegment) arrayList.get(i)).end;
            }
        }
        // Any overlap reaches Preconditions.checkArgument as a false condition.
        Preconditions.checkArgument(!z);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SlowMotionData.class == obj.getClass()) {
            return this.segments.equals(((SlowMotionData) obj).segments);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
