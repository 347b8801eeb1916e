/*
 * Immutable pair of ints set once in the constructor; neither value is checked for range.
 */
package unnamed;

/**
 * One water-level reminder slot: minutes after the reminder window's start, and the intake
 * percentage expected by then.
 */
public final class ReminderPoint {
    private final int offset;
    private final int percentage;

    public ReminderPoint(int offset, int percentage) {
        this.offset = offset;
        this.percentage = percentage;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getPercentage() {
        return this.percentage;
    }
}
