/*
 * Immutable pairing of a media format with a MultiPurposeHandler stored as timing; it has no
 * behavior.
 */
package unnamed;

public final class FormatInfo {
    public final androidx.media3.common.b format;
    public final MultiPurposeHandler timing;

    public FormatInfo(MultiPurposeHandler timing2, androidx.media3.common.b format2) {
        this.format = format2;
        this.timing = timing2;
    }
}
