package unnamed;

/**
 * Reports EMPTY for every listener and ignores events, attach and detach.
 */
public final class NoOpStreamHandler extends StreamHandler {
    @Override
    public final EventType getEventType(StreamListener listener) {
        return EventType.EMPTY;
    }

    @Override
    public final void onEvent(EventType eventType) {
    }

    @Override
    public final void onAttach(StreamListener listener) {
    }

    @Override
    public final void onDetach() {
    }
}
