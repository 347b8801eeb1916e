/*
 * One shared OptimizationState instance, Instance, with no members of its own.
 */
package unnamed;

public final class NoOpImpl implements OptimizationState {
    public static final NoOpImpl Instance = new NoOpImpl();
}
