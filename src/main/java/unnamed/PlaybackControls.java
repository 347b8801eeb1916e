/*
 * Receives duration, position, buffered position, key-step increments and enabled state, and
 * supplies a preferred update delay.
 */
package unnamed;

public interface PlaybackControls {
    long getPreferredUpdateDelay();

    void setBufferedPosition(long j);

    void setDuration(long j);

    void setEnabled(boolean z);

    void setKeyCountIncrement(int i);

    void setKeyTimeIncrement(long j);

    void setPosition(long j);
}
