/*
 * A single-method callback, invoked by CallableTask's kind 6 branch.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
