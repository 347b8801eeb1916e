/*
 * Holds one reminder's name, tag, time and repeat settings; only the enabled flag can change after
 * construction.
 */
package unnamed;

public final class ReminderEntry3 {
    public boolean enabled;
    public final long intervalMillis;
    public final String name;
    public final boolean repeating;
    public final String tag;
    public final long startMillis;
    public final long timeMillis;

    /**
     * Short form for a one-off reminder: not repeating, with zero interval and zero start.
     */
    public ReminderEntry3(long j, String str, String str2) {
        this(str, str2, j, false, 0L, 0L);
    }

    public ReminderEntry3(String str, String str2, long j, boolean z, long j2, long j3) {
        this.name = str;
        this.tag = str2;
        this.timeMillis = j;
        // Every entry starts disabled, since neither constructor takes an enabled value.
        this.enabled = false;
        this.repeating = z;
        this.intervalMillis = j2;
        this.startMillis = j3;
    }
}
