/*
 * Message with a single string field, the session uid, at field number 1. A shared default
 * instance is registered when the class loads, and parseFrom reads bytes against that default.
 * dynamicMethod answers the base class's requests for new instances, builders, schema info, the
 * default and the parser. Bit 1 of bitField0_ records that the uid has been set.
 */
package unnamed;

public final class SessionMessage extends BuilderParent implements SessionIdOrBuilder {
    private static final SessionMessage DEFAULT_INSTANCE;
    public static final int SESSIONUID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    /**
     * The empty-string default means an unset uid reads as empty rather than null.
     */
    private String sessionUid_ = "";

    static {
        SessionMessage sessionMessage = new SessionMessage();
        DEFAULT_INSTANCE = sessionMessage;
        // Registers the default so the base class can look it up by class.
        BuilderParent.registerDefaultInstance(SessionMessage.class, sessionMessage);
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionMessage parseFrom(byte[] bArr) {
        return (SessionMessage) BuilderParent.parseBytes(DEFAULT_INSTANCE, bArr);
    }

    private void setSessionUid(String str) {
        // getClass throws on null, so a null uid never reaches the field or sets the bit.
        str.getClass();
        this.bitField0_ |= 1;
        this.sessionUid_ = str;
    }

    private void setSessionUidBytes(ByteString byteString) {
        // Stores the UTF-8 decoding of the bytes and sets the same presence bit that setSessionUid
        // uses.
        this.sessionUid_ = byteString.toUtf8String();
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionMessage();
            case NEW_BUILDER:
                return new SessionMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The schema info names the presence word and the uid field for the base class.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "sessionUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (SessionMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultMessageParser();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, meaning initialized, without checking any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Setting the memoized flag does nothing and returns null, and other requests go
                // to ProtoErrors.unsupported.
                break;
            default:
                ProtoErrors.unsupported();
                break;
        }
        return null;
    }

    @Override
    public String getSessionUid() {
        return this.sessionUid_;
    }

    @Override
    public ByteString getSessionUidBytes() {
        // Encodes the stored string as UTF-8 on every call, with no caching.
        return ByteString.ofUtf8(this.sessionUid_);
    }
}
