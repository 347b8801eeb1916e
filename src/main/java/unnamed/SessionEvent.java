/*
 * Value object pairing an event type with session details and app info, compared field by field.
 */
package unnamed;

public final class SessionEvent {
    public final SessionEventType eventType;
    public final AppInfo applicationInfo;
    public final SessionDetails sessionData;

    public SessionEvent(SessionEventType eventType, SessionDetails sessionData, AppInfo applicationInfo) {
        // Throws NullPointerException for a null event type. The other two fields are not checked,
        // and if either is null, equals and hashCode throw.
        eventType.getClass();
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // The event type is compared by reference, and the other two fields through their own
        // equals.
        return this.eventType == sessionEvent.eventType && this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo);
    }

    public final AppInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public final SessionEventType getEventType() {
        return this.eventType;
    }

    public final SessionDetails getSessionData() {
        return this.sessionData;
    }

    public final int hashCode() {
        // Order of combining: the type hash times 31, plus the data hash, all times 31, plus the
        // app hash.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
