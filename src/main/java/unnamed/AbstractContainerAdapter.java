/*
 * Abstract AdLoadListener subclass that adds no members, so subclasses inherit its behavior
 * unchanged.
 */
package unnamed;

public abstract class AbstractContainerAdapter extends AdLoadListener {
}
