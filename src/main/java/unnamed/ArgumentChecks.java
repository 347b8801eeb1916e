/*
 * Static guard and failure helpers. The two check methods either return normally or throw. Each
 * fail method joins its arguments into a message and throws one fixed exception type. failSecurity
 * declares the checked GeneralSecurityException. The IOException and ProtocolException helpers
 * rethrow checked exceptions through sneakyThrow without declaring them. A caller can put a fail
 * helper in a branch and rely on control never returning from it.
 */
package unnamed;


import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Argument and state checks; every static fail helper builds a message and always throws. (The
 * Firestore and media3 callbacks that R8 had merged into this class belong to those libraries.)
 */
public final class ArgumentChecks {

    /**
     * Private, so the class only holds static helpers.
     */
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** The value itself; a null value throws NullPointerException naming it. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /**
     * The message is the three values' string forms joined with no separator, and a null value
     * prints as null. For example, ("x=", 5, "!") gives "x=5!".
     */
    public static void failIllegalArgument(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    /**
     * The prefix str comes first, then the four values in order; append(Object) writes a null
     * value as "null".
     */
    public static void failIllegalArgumentValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * Builds the same joined message as failIllegalArgument, but throws IllegalStateException and
     * keeps th as the cause.
     */
    public static void failIllegalState(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    /**
     * The message is str, then the int in decimal, then obj. For example, ("size ", 3, " too big")
     * gives "size 3 too big".
     */
    public static void failIllegalStateWithInt(String str, int i, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(i).append(obj).toString().toString());
    }

    public static void failIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    /**
     * Appends the index to the caller's partly built builder, so the builder is changed before the
     * throw. For example, a builder holding "index: " with i 7 gives "index: 7".
     */
    public static void failIndexOutOfBounds(int i, StringBuilder sb) {
        String str;
        sb.append(i);
        str = sb.toString();
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Wraps th as the cause of an unchecked RuntimeException that carries message str.
     */
    public static void failRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    /**
     * Callers must handle or declare GeneralSecurityException. Note the argument order: str is the
     * prefix and obj follows it.
     */
    public static void failSecurity(Object obj, String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The value comes first in the signature, but the message is str followed by obj.
     */
    public static void failWithArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The message is str, then obj, then obj2, so the prefix leads the text even though it sits
     * between them in the signature.
     */
    public static void failWithArguments(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Appends five values to the supplied builder, changing it, then throws with the builder's
     * whole content as the message.
     */
    public static void failWithBuilder(StringBuilder sb, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str;
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        str = sb.toString();
        throw new IllegalArgumentException(str);
    }

    /**
     * The cause becomes the exception's cause, and the Throwable constructor derives the message
     * from it.
     */
    public static void failWithCause(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    /**
     * The int is cast to char and appended last. For example, i of 41 appends ')' after the three
     * values.
     */
    public static void failWithChar(int i, String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    /**
     * The message is str, then obj, then obj2.
     */
    public static void failWithCustomException(Object obj, String str, Object obj2) {
        // The checked ProtocolException is rethrown unchecked, like failWithIoException.
        throw sneakyThrow(new java.net.ProtocolException(new StringBuilder(str).append(obj).append(obj2).toString()));
    }

    /**
     * The message is str, then obj, then a period. For example, ("abc", "Bad value ") gives "Bad
     * value abc.".
     */
    public static void failWithDot(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append('.').toString());
    }

    /**
     * The floats use Float's string form, so 1.5f prints as 1.5 and 2f prints as 2.0.
     */
    public static void failWithFloats(String str, float f, Object obj, float f2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void failWithFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * Rethrows the IOException through sneakyThrow, so the checked exception escapes without a
     * throws clause. A caller that catches only unchecked types will not catch it.
     */
    public static void failWithIoException(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void failWithMessage(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString().toString());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at run time, so the same exception object is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
