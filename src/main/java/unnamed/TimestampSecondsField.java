/*
 * Describes the seconds field of a Firebase Timestamp through one shared SECONDS instance, whose
 * get boxes getSeconds() into a Long.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class TimestampSecondsField extends FieldBase {
    public static final TimestampSecondsField SECONDS = new TimestampSecondsField(Timestamp.class, "seconds", "getSeconds()J", 0);

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((Timestamp) obj).getSeconds());
    }

    public TimestampSecondsField(Class cls, String str, String str2, int i2) {
        super(cls, str, str2, i2);
    }
}
