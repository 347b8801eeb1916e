/*
 * A base class whose subclasses supply a value of type T through getValue.
 */
package unnamed;

public abstract class ValueHolder<T> {

    public abstract T getValue();

}
