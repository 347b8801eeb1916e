/*
 * Narrows ExecutorProvider so that its get method is declared to return Object.
 */
package unnamed;

public interface ValueProvider3 extends ExecutorProvider {
    @Override
    Object get();
}
