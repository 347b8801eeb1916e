/*
 * Static helpers that never return normally: each builds a message, usually by plain
 * concatenation, and throws a specific exception. Callers can keep a throw out of their own bodies
 * by calling one of these. Checked exceptions (GeneralSecurityException, IOException) leave
 * through rethrowUnchecked, so none of these methods declares a throws clause.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared throw helpers. The R8-merged library callbacks that shared this class (key parsing,
 * executor shutdown, cue output, SDK feature setup) are left to their libraries.
 */
public final class FeatureInitializer {
    private FeatureInitializer() {
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    /**
     * For position 5 and limit 3 the message is "position=5, limit=3".
     */
    public static void throwPositionOutOfRange(int position, int limit) {
        String message = "position=" + position + ", limit=" + limit;
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * The value is appended straight after the prefix, so "size: " with 4 gives "size: 4".
     */
    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwSecurityException(String message) {
        // The checked exception is thrown, caught and rethrown unchanged, so callers receive the
        // GeneralSecurityException itself.
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the outer throw only tells the compiler that control
            // ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwInvalidFloat(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentDetails(String prefix, long first, Object second, int third, Object fourth) {
        // The parts are appended with no separators: prefix "x", 1, "a", 2, "b" gives "x1a2b".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwSecurityExceptionWithCause(String message, Throwable cause) {
        try {
            throw new GeneralSecurityException(message, cause);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        // A format string that does not match args makes String.format throw its own
        // IllegalFormatException first.
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwProtocolExceptionAtPath(StringBuilder builder, Object path) {
        // This appends to the caller's builder, so that builder keeps the suffix. For example
        // "Expected a name" becomes "Expected a name at path $.a", which is thrown as an
        // IllegalStateException.
        builder.append((Object) " at path ");
        builder.append(path);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /** Thrown by a `when` over an enum that met a value none of its branches names. */
    public static void throwProtocolException() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwStateError(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentFrom(StringBuilder builder, Object value) {
        // Mutates the passed builder, as in throwProtocolExceptionAtPath.
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIOException(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwRuntimeException(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new RuntimeException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site. Erasure removes the cast, so any
        // Throwable, checked ones included, passes out unwrapped.
        throw (T) thrown;
    }
}
