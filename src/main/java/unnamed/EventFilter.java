/*
 * Abstract filter that can test a FilterTarget and apply itself to one.
 */
package unnamed;

public abstract class EventFilter {
    public abstract void apply(FilterTarget target);

    public abstract boolean matches(FilterTarget target);
}
