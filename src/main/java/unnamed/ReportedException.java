/*
 * Final exception whose constructors pass a message, a cause, or both straight to
 * WrappedRuntimeException2.
 */
package unnamed;

public final class ReportedException extends WrappedRuntimeException2 {
    private static final long serialVersionUID = 1L;

    public ReportedException(String str) {
        super(str);
    }

    public ReportedException(String str, Throwable th) {
        super(str, th);
    }

    public ReportedException(Throwable th) {
        super(th);
    }
}
