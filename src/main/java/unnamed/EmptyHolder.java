/*
 * Instance accessor that returns the shared ValueRange.EMPTY constant.
 */
package unnamed;

public final class EmptyHolder {
    public final ValueRange getEMPTY() {
        return ValueRange.EMPTY;
    }
}
