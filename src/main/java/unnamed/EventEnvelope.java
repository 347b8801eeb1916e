/*
 * Read-only view of an event together with its id and transport context.
 */
package unnamed;

public abstract class EventEnvelope {
  public abstract long getId();

  public abstract TransportContext getTransportContext();

  public abstract Event getEvent();
}
