/*
 * Checked exception for a failed audio output write, carrying its error code and recoverable flag.
 */
package unnamed;

public final class AudioWriteException2 extends Exception {
    public final boolean recoverable;
    public final int errorCode;

    public AudioWriteException2(int i, boolean z) {
        super(ComposeTraceUtils.format(i, "AudioOutput write failed: "));
        this.recoverable = z;
        this.errorCode = i;
    }
}
