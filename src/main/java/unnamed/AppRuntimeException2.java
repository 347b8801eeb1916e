/*
 * Unchecked exception carrying a message, optionally with a cause, both passed unchanged to
 * RuntimeException.
 */
package unnamed;

public class AppRuntimeException2 extends RuntimeException {
    private static final long serialVersionUID = -1632418723876261839L;

    public AppRuntimeException2(String str) {
        super(str);
    }

    public AppRuntimeException2(String str, Throwable th) {
        super(str, th);
    }
}
