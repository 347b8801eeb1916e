/*
 * Sort key for tracks built from a format's flag bits and a support value, comparing support first
 * and the default flag second.
 */
package unnamed;

public final class TrackSortKey implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackSortKey(androidx.media3.common.b format, int formatSupport) {
        // Only the lowest bit of e decides the default flag.
        this.isDefault = (format.e & 1) != 0;
        this.isSupported = FormatSupport.isSupported(formatSupport, false);
    }

    @Override
    public final int compareTo(Object object) {
        TrackSortKey other = (TrackSortKey)object;
        // The default flag matters only when both tracks have the same support result.
        return Ordering.EQUAL.compareBooleans(this.isSupported, other.isSupported).compareBooleans(this.isDefault, other.isDefault).signum();
    }
}
