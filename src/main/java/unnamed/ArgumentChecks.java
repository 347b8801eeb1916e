package unnamed;

import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.pipeline.Expression;
import com.google.firebase.firestore.util.BiFunction;
import com.google.firebase.firestore.util.IntFunction;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * One class serves several callback interfaces, with kind choosing the behaviour in each switch;
 * every static helper builds a message and always throws.
 */
public final class ArgumentChecks implements ExtractorFactory, EventHandler, IntFunction, BiFunction, Transformer {
    public final int kind;

    public ArgumentChecks(int i) {
        this.kind = i;
    }

    private final void consume(ValueSupplier valueSupplier) {
    }

    /**
     * The message is the three values concatenated, and a null value prints as null.
     */
    public static void failIllegalArgument(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    public static void failIllegalArgumentValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void failIllegalState(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void failIllegalStateWithInt(String str, int i, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(i).append(obj).toString().toString());
    }

    public static void failIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    /**
     * Appends the index to the caller's builder, so that builder is changed before the throw.
     */
    public static void failIndexOutOfBounds(int i, StringBuilder sb) {
        String str;
        sb.append(i);
        str = sb.toString();
        throw new IndexOutOfBoundsException(str);
    }

    public static void failRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void failSecurity(Object obj, String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).toString());
    }

    public static void failWithArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void failWithArguments(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * The caller's builder is extended in place with all five values before the throw.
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

    public static void failWithCause(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    /**
     * The int is appended as a single char, so 46 adds a dot, not the digits 4 and 6.
     */
    public static void failWithChar(int i, String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void failWithCustomException(Object obj, String str, Object obj2) {
        throw new ProtocolException2(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void failWithDot(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append('.').toString());
    }

    public static void failWithFloats(String str, float f, Object obj, float f2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void failWithFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * The checked IOException is rethrown unchecked, so callers need no throws clause yet still
     * receive an IOException.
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

    public static void failWithOperator(String str, FieldFilter.Operator operator, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(operator.toString()).append(obj).toString());
    }

    @Override
    public en3[] d() {
        // Kind 0 gives a parameterized extractor, kind 11 gives a SampleExtractor, and any other
        // kind gives a DefaultExtractor; each call builds a new array.
        switch (this.kind) {
            case 0:
                return new en3[]{new ParameterizedExtractor(16, DataChangeListener.DEFAULT)};
            case 11:
                return new en3[]{new SampleExtractor()};
            default:
                return new en3[]{new DefaultExtractor()};
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Expression expression = (Expression) obj;
        // Kind 20 builds greaterThan; every other kind builds lessThan.
        switch (this.kind) {
            case 20:
                return Expression.greaterThan(expression, obj2);
            default:
                return Expression.lessThan(expression, obj2);
        }
    }

    @Override
    public Object apply(int i) {
        // The int is passed to Query.a whatever the kind.
        return Query.a(i);
    }

    @Override
    public Object apply_2(Object obj) {
        // Always returns null; a non-List argument fails the cast first.
        List list = (List) obj;
        return null;
    }

    @Override
    public void onEvent(ValueSupplier valueSupplier) {
        // Kind 12 does nothing; any other kind reads the supplied value and throws
        // NullPointerException if it is null, ClassCastException otherwise.
        switch (this.kind) {
            case 12:
                return;
            default:
                valueSupplier.get().getClass();
                throw new ClassCastException();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
