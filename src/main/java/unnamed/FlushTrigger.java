/*
 * Six named causes for a flush, from an explicit request to eager flushing.
 */
package unnamed;

public enum FlushTrigger {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
