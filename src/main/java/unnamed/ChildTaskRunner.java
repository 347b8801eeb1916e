/*
 * Adds no behavior; TaskRunner receives all three constructor arguments unchanged.
 */
package unnamed;

public final class ChildTaskRunner extends TaskRunner {
    public ChildTaskRunner(KeyWrapper keyWrapper, LifecycleState2 factory, int backStackIndex) {
        super(keyWrapper, factory, backStackIndex);
    }
}
