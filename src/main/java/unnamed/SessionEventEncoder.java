/*
 * Serializes a SessionEvent by writing its event type, session data and application info to a
 * FieldWriter, in that order, under three fixed descriptors.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor eventTypeDescriptor = FieldDescriptor.c("eventType");
    public static final FieldDescriptor sessionDataDescriptor = FieldDescriptor.c("sessionData");
    public static final FieldDescriptor applicationInfoDescriptor = FieldDescriptor.c("applicationInfo");

    /**
     * Both arguments are cast without checks, so any other types throw ClassCastException before
     * anything is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.add(eventTypeDescriptor, sessionEvent.getEventType());
        fieldWriter.add(sessionDataDescriptor, sessionEvent.getSessionData());
        fieldWriter.add(applicationInfoDescriptor, sessionEvent.getApplicationInfo());
    }
}
