/*
 * Immutable holder of an index, a format, timeUs and durationUs; it has no equals or hashCode, so
 * instances compare by identity.
 */
package unnamed;

public final class SampleHolder {
    public final int index;
    public final androidx.media3.common.b format;
    public final long timeUs;
    public final long durationUs;

    public SampleHolder(int index, androidx.media3.common.b format, long timeUs, long durationUs) {
        this.index = index;
        this.format = format;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }
}
