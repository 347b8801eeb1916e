/*
 * Registers as the CRASHLYTICS session subscriber and reads or records session ids through a
 * TaggedHolder wrapped around the session file store. Both methods lock that same holder, compare
 * the given id with its cache field, and use the file store only when the two differ.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CrashlyticsSessionIdProvider implements SessionSubscriber {
    public final TaggedHolder sessionStore;
    public final SessionData session;

    @Override
    public SessionSubscriberType getSessionSubscriberName() {
        return SessionSubscriberType.CRASHLYTICS;
    }

    public CrashlyticsSessionIdProvider(SessionData session, FileStore2 sessionFileProvider) {
        this.session = session;
        this.sessionStore = new TaggedHolder(sessionFileProvider);
    }

    public final String getSessionId(String sessionId) {
        TaggedHolder sessionDataStore = this.sessionStore;
        synchronized (sessionDataStore) {
            // When the id equals cache, the stored listener field is returned without touching the
            // disk.
            if (!Objects.equals((String) sessionDataStore.cache, sessionId)) {
                FileStore2 sessionFileProvider = (FileStore2) sessionDataStore.value;
                ReportFileFilter defaultUserKeysFileFilter = TaggedHolder.defaultInstance;
                File sessionDirectory = new File(sessionFileProvider.sessionsDir, sessionId);
                // The directory is created before listing, so it exists even for a new id.
                sessionDirectory.mkdirs();
                List<File> sessionFiles = FileStore2.toList(sessionDirectory.listFiles(defaultUserKeysFileFilter));
                String resultSessionId = null;
                if (sessionFiles.isEmpty()) {
                    CrashlyticsLogger.getLogger().logWarning("Unable to read App Quality Sessions session id.", null);
                } else {
                    // The smallest file under the pool comparator wins and loses the first four
                    // characters of its name, so a file named "abcdXYZ" gives "XYZ"; with no
                    // matching files a warning is logged and null is returned.
                    resultSessionId = ((File) Collections.min(sessionFiles, TaggedHolder.pool)).getName().substring(4);
                }
                String resultSessionId2 = resultSessionId;
                return resultSessionId2;
            }
            String sessionId2 = (String) sessionDataStore.listener;
            return sessionId2;
        }
    }

    public void setSessionId(String sessionId) {
        TaggedHolder sessionDataStore = this.sessionStore;
        synchronized (sessionDataStore) {
            // persistSessionId receives the previous listener value; cache is updated only after
            // that call returns, and a repeated id writes nothing.
            if (!Objects.equals((String) sessionDataStore.cache, sessionId)) {
                TaggedHolder.persistSessionId((FileStore2) sessionDataStore.value, sessionId, (String) sessionDataStore.listener);
                sessionDataStore.cache = sessionId;
                return;
            }
            return;
        }
    }
}
