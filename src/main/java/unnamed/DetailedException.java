/*
 * A checked exception whose one-argument constructor passes the detail message through
 * ResultKt.requireNotEmpty before calling super.
 */
package unnamed;

public class DetailedException extends Exception {
    public DetailedException() {
    }

    public DetailedException(String detailMessage) {
        super(checkNotEmpty(detailMessage));
    }

    /**
     * The check is static because it runs inside the super(...) argument, before the instance
     * exists.
     */
    private static String checkNotEmpty(String value) {
        ResultKt.requireNotEmpty(value, "Detail message must not be empty");
        return value;
    }

    public DetailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
