/*
 * Registers a read-only property that reads a Firebase Timestamp's nanoseconds as a boxed Integer.
 */
package unnamed;

import com.google.firebase.Timestamp;

public final class NanosecondsProperty extends FieldBase {
    /**
     * The descriptor marks the getter as returning an int; this single shared instance is the one
     * callers use.
     */
    public static final NanosecondsProperty INSTANCE = new NanosecondsProperty(Timestamp.class, "nanoseconds", "getNanoseconds()I", 0);

    @Override
    public final Object get(Object arg) {
        return Integer.valueOf(((Timestamp) arg).getNanoseconds());
    }

    public NanosecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
