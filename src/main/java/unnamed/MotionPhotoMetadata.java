/*
 * Holds five fixed long values: a photo start position, size and presentation timestamp, and a
 * video start position and size. It gives them value equality, a matching hash and a readable
 * string, all over the same five fields.
 */
package unnamed;

public abstract class MotionPhotoMetadata implements MetadataWrapper {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Arguments are stored in order as photoStartPosition, photoSize,
     * photoPresentationTimestampUs, videoStartPosition and videoSize.
     */
    public MotionPhotoMetadata(long photoStartPosition, long j, long j2, long j3, long j4) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = j;
        this.photoPresentationTimestampUs = j2;
        this.videoStartPosition = j3;
        this.videoSize = j4;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            z = false;
        }
        // An exact class match is required, so instances of two different subclasses are never
        // equal, even with equal fields.
        if (!z || getClass() != o.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) o;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 (527 is 17 * 31), then folds in each field's hashLong as h * 31 + hash,
        // in the same field order equals compares, so equal objects hash equally.
        return ((((((DateUtils3.hashLong(this.photoSize) + ((DateUtils3.hashLong(this.photoStartPosition) + 527) * 31)) * 31) + DateUtils3.hashLong(this.photoPresentationTimestampUs)) * 31) + DateUtils3.hashLong(this.videoStartPosition)) * 31) + DateUtils3.hashLong(this.videoSize);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
