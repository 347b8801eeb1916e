/*
 * Immutable value that identifies a media period by its uid, ad group index, ad index within that
 * group, window sequence number and next ad group index. The shorter constructors fill unset
 * indexes with -1, and the one-argument constructor also sets the sequence number to -1. equals
 * compares all five fields.
 */
package unnamed;

public final class MediaPeriodIdentity {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodIdentity(Object obj) {
        // Content period with no ad indexes and sequence number -1.
        this(obj, -1L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodIdentity)) {
            return false;
        }
        MediaPeriodIdentity mediaPeriodIdentity = (MediaPeriodIdentity) obj;
        return this.periodUid.equals(mediaPeriodIdentity.periodUid) && this.adGroupIndex == mediaPeriodIdentity.adGroupIndex && this.adIndexInAdGroup == mediaPeriodIdentity.adIndexInAdGroup && this.windowSequenceNumber == mediaPeriodIdentity.windowSequenceNumber && this.nextAdGroupIndex == mediaPeriodIdentity.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash. The long sequence number is cut to its low 32 bits, so
        // sequence numbers 1 and 2^32+1 hash alike while still being unequal.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    public final boolean isAd() {
        // A period is an ad exactly when it has an ad group index, since -1 means content.
        return this.adGroupIndex != -1;
    }

    public final MediaPeriodIdentity withPeriodUid(Object obj) {
        if (this.periodUid.equals(obj)) {
            // Returns this unchanged when the uid already matches, which avoids a new allocation.
            return this;
        }
        return new MediaPeriodIdentity(obj, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    public MediaPeriodIdentity(Object obj, long j) {
        this(obj, -1, -1, j, -1);
    }

    public MediaPeriodIdentity(Object obj, long j, int i) {
        this(obj, -1, -1, j, i);
    }

    public MediaPeriodIdentity(Object obj, int i, int i2, long j, int i3) {
        this.periodUid = obj;
        this.adGroupIndex = i;
        this.adIndexInAdGroup = i2;
        this.windowSequenceNumber = j;
        this.nextAdGroupIndex = i3;
    }
}
