/*
 * Callback taking an int, a Throwable and a byte array.
 */
package unnamed;

public interface ErrorReporter {
    void report(int i, Throwable th, byte[] bArr);
}
