/*
 * A mutable holder of a start time, a speed and an end time. The no-argument constructor sets the
 * times to Long.MIN_VALUE + 1 and the speed to -Float.MAX_VALUE.
 */
package unnamed;

public final class TimingState {
    public long startTimeUs;
    public float speed;
    public long endTimeUs;

    public TimingState() {
        this.startTimeUs = -9223372036854775807L;
        this.speed = -3.4028235E38f;
        this.endTimeUs = -9223372036854775807L;
    }

    // Leaves all fields at zero.
    public TimingState(int i) {
    }
}
