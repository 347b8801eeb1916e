/*
 * Read-only view of a session uid, as a string or raw bytes.
 */
package unnamed;

public interface SessionIdOrBuilder extends DefaultInstanceProvider {
    @Override
    Message2 getDefaultInstanceForType();

    String getSessionUid();

    ByteString2 getSessionUidBytes();
}
