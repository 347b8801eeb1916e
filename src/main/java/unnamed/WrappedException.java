/*
 * Application exception that carries only a message, which it passes on to BaseAppException.
 */
package unnamed;

public final class WrappedException extends BaseAppException {
    public static final long serialVersionUID = 1L;

    public WrappedException(String str) {
        super(str);
    }
}
