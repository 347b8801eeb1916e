/*
 * Value object for a session id: two instances are equal when their ids match through
 * CoreUtils.areEqual, and the hash is the id's own hash.
 */
package unnamed;

public final class SessionDetails2 {
    public final String sessionId;

    public SessionDetails2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is always equal, without comparing ids.
        if (this != obj) {
            if (!(obj instanceof SessionDetails2)) {
                return false;
            }
            if (!CoreUtils.areEqual(this.sessionId, ((SessionDetails2) obj).sessionId)) {
                return false;
            }
        }
        return true;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on sessionId directly, so the id must be non-null when this runs.
        return this.sessionId.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendClosing(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
