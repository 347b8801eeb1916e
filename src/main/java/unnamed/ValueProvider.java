/*
 * Single-method supplier: get returns an untyped value on demand.
 */
package unnamed;

public interface ValueProvider {

    public abstract Object get();
}
