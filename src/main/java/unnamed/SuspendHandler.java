/*
 * Single-method handler that takes a value and a SuspendContinuation and returns an Object.
 */
package unnamed;

public interface SuspendHandler extends DataReader {
    Object handle(Object obj, SuspendContinuation continuation);
}
