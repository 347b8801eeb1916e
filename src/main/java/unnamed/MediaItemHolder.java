/*
 * A mutable holder pairing a FormatInfo with a media item. It has no behavior.
 */
package unnamed;

public final class MediaItemHolder {
    public FormatInfo format;
    public androidx.media3.common.b mediaItem;
}
