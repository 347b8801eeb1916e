/*
 * Supplies wall-clock time as a Time from System.currentTimeMillis, through one shared INSTANCE.
 */
package unnamed;

import com.google.firebase.sessions.Time;

public final class SystemTimeProvider implements TimeProvider {
    public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();

    @Override
    public final Time currentTime() {
        return new Time(System.currentTimeMillis());
    }
}
