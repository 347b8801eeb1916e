/*
 * Static helpers that each throw an exception, most after building its message, so a caller raises
 * an error in one call; none returns normally.
 */
package unnamed;

import java.io.EOFException;
import java.util.ConcurrentModificationException;

/**
 * The app's throw helpers. (The library callbacks R8 had merged into this class are the
 * libraries' own again.)
 */
public final class MultiHandler {
    private MultiHandler() {
    }

    /** The AndroidX view-model factory's message for a class that cannot be created. */
    public static void fail(String s) {
        throw new IllegalArgumentException(s);
    }

    /** A required value that is null (the message names it, e.g. "typeArgument == null"). */
    public static void failNull(String s) {
        throw new NullPointerException(s);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwInvalidReadResult(int i, Object o) {
        // For i = -1 and o = "in", the message begins "in#read(byte[]) returned invalid result:
        // -1".
        String msg = String.valueOf(o) +
                "#read(byte[]) returned invalid result: " + i + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(msg);
    }

    public static void throwIllegalStateWithCode(int i, String s) {
        // The code follows the prefix directly, so s = "state " and i = 4 give "state 4".
        throw new IllegalStateException(new StringBuilder(s).append(i).toString().toString());
    }

    public static void appendAndThrowIllegalArgument(int i, StringBuilder sb) {
        // Appends to the caller's builder, which stays changed after the throw.
        sb.append(i);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public static void throwAssertion(Object o) {
        throw new AssertionError(o);
    }

    public static void throwIllegalStateWithPrefix(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString().toString());
    }

    public static void throwIllegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void throwClassCast(String prefix, Object o, Object o2, Object o3) {
        // Pieces are joined with no separators, so the prefix must carry any spacing.
        String message = new StringBuilder(prefix).append(o).append(o2).append(o3).toString();
        throw new ClassCastException(message);
    }

    public static void throwEndOfStream() {
        try {
            // The checked EOFException is caught straight away and rethrown through sneakyThrow,
            // so no throws clause is needed.
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwNegativeValue(int i, Object o) {
        throw new IllegalArgumentException(o + " cannot be negative but was: " + i);
    }

    public static void throwIllegalArgumentFor(Object o) {
        // A null o makes toString throw NullPointerException instead.
        throw new IllegalArgumentException(o.toString());
    }

    public static void throwIllegalState(String s) {
        throw new IllegalStateException(s);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
