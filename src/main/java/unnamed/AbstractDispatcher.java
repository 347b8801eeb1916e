/*
 * Abstract base whose subclasses decide how each dispatch task is run.
 */
package unnamed;

public abstract class AbstractDispatcher implements e8a, HasDelegate {
    public abstract void dispatch(DispatchTask block);
}
