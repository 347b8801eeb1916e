/*
 * Update function that adds the captured duration, converted to ticks, to the current tick value
 * passed in.
 */
package unnamed;

public final class TimerAddTimeAction extends Lambda implements Function1 {
    public final long $duration;

    public TimerAddTimeAction(long j) {
        super(1);
        this.$duration = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        // A null current value means the timer was never started, which is reported as an
        // illegal-state failure.
        if (l != null) {
            long duration = this.$duration;
            // Zero is rejected along with negative durations.
            if (duration > 0) {
                return Long.valueOf(TimeSource.durationToTicks(duration) + l.longValue());
            }
            MultiHandler.throwIllegalArgument("Cannot call addTime with a negative duration");
            return null;
        }
        MultiHandler.throwIllegalState("Start the timer with startTimer before calling addTime");
        return null;
    }
}
