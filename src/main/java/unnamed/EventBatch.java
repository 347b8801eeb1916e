/*
 * Abstract pairing of an iterable of transport events with a byte array of extras.
 */
package unnamed;

public abstract class EventBatch {
    public abstract Iterable<TransportEvent> getEvents();

    public abstract byte[] getExtras();
}
