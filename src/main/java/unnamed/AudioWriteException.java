/*
 * Checked exception for a failed audio track write, carrying the error code, the media format
 * involved and whether the failure is recoverable.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;
    public final androidx.media3.common.b format;

    public AudioWriteException(int errorCode, androidx.media3.common.b format, boolean recoverable) {
        super(ComposeTraceUtils.j(errorCode, "AudioTrack write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.format = format;
    }
}
