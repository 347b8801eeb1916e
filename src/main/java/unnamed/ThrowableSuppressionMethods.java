/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods once, by
 * reflection, when the class loads. Each field holds the first match, or null if the runtime's
 * Throwable lacks that method, so callers must check for null before invoking.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method method;
        Method method2;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reaching the end stores null, so the field never holds the last method examined by
            // mistake.
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (DateUtils3.isEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // Requires exactly one parameter, of type Throwable. For any other parameter count
                // the compared value is null, which never equals Throwable.class.
                if (DateUtils3.isEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                method2 = null;
                break;
            }
            method2 = methods[i2];
            // Matches by name alone; the first method named getSuppressed is taken without
            // checking its parameters.
            if (DateUtils3.isEqual(method2.getName(), "getSuppressed")) {
                break;
            } else {
                i2++;
            }
        }
        getSuppressedMethod = method2;
    }
}
