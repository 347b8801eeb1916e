/*
 * Builds the next SessionDetails from the previous one: a fresh session id, the first session id
 * carried over, the index advanced by one, and the clock's current time.
 */
package unnamed;

import com.google.firebase.sessions.SessionDetails;

import java.util.Locale;
import java.util.UUID;

public final class SessionDetailsFactory {

    public final TimeSource clock;

    public final IdGenerator idGenerator;

    public SessionDetailsFactory(TimeSource clock, IdGenerator idGenerator) {
        this.clock = clock;
        this.idGenerator = idGenerator;
    }

    public final SessionDetails create(SessionDetails sessionDetails) {
        ((UuidIdGenerator) this.idGenerator).getClass();
        UUID randomUUID = UUID.randomUUID();
        String string = randomUUID.toString();
        String strLowercase = StringOps.replace(string, "-", "").toLowerCase(Locale.ROOT);
        String firstSessionId = sessionDetails != null ? sessionDetails.getFirstSessionId() : null;
        if (firstSessionId == null) {
            firstSessionId = strLowercase;
        }
        // Example: a previous index of 2 gives 3. With no previous details, the index is 0 and the
        // first session id is the new id.
        int sessionIndex = sessionDetails != null ? sessionDetails.getSessionIndex() + 1 : 0;
        long us = ((SystemTimeProvider) this.clock).currentTime().getUs();
        return new SessionDetails(sessionIndex, strLowercase, firstSessionId, us);
    }
}
