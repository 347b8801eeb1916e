/*
 * Abstract receiver with two callbacks: onPrimary takes a RequestBuilder and onSecondary an
 * EventType.
 */
package unnamed;

public abstract class EventDispatcher {
    public abstract void onPrimary(RequestBuilder request);

    public abstract void onSecondary(EventType event);
}
