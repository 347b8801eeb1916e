/*
 * Defines a protocol-buffer style message with one string field, the changes token, as field
 * number 1. The static block creates one default instance and registers it with BuilderParent.
 * Builders, parsing and the reflective dynamicMethod all start from that instance. Bit 0 of
 * bitField0_ records whether the token has been set.
 */
package unnamed;

public final class ChangesTokenMessage extends BuilderParent implements ChangesTokenOrBuilder {
    public static final int CHANGES_TOKEN_FIELD_NUMBER = 1;
    /**
     * Created lazily on the first GET_PARSER request. The field is volatile so the double-checked
     * locking below sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final ChangesTokenMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts empty, and the presence bit starts clear.
     */
    private String changesToken_ = "";

    static {
        ChangesTokenMessage changesTokenMessage = new ChangesTokenMessage();
        DEFAULT_INSTANCE = changesTokenMessage;
        BuilderParent.registerDefaultInstance(ChangesTokenMessage.class, changesTokenMessage);
    }

    /**
     * Sets the token on the given message through the private setter, which also marks the token
     * as present.
     */
    public static void applyChangesToken(ChangesTokenMessage changesTokenMessage, String token) {
        changesTokenMessage.setChangesToken(token);
    }

    public static ChangesTokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChangesTokenMessageBuilder newBuilder() {
        return (ChangesTokenMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChangesTokenMessage parseFrom(byte[] bytes) {
        return (ChangesTokenMessage) BuilderParent.parseMessage(DEFAULT_INSTANCE, bytes);
    }

    private void setChangesToken(String token) {
        // Throws NullPointerException for a null token before any state changes.
        token.getClass();
        this.bitField0_ |= 1;
        this.changesToken_ = token;
    }

    private void setChangesTokenBytes(ByteString2 byteString2) {
        // Decodes the bytes as UTF-8 and stores the text, then marks the token present, the same
        // as setChangesToken.
        this.changesToken_ = byteString2.toStringUtf8();
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChangesTokenMessage();
            case NEW_BUILDER:
                return new ChangesTokenMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "changesToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read covers the common case. The
                // second read under the class lock keeps two threads from each installing a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ChangesTokenMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, so the message counts as initialized. The matching SET request
                // below is accepted and ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                // Any other request is rejected through ProtoErrors.unsupportedMethod. If that
                // call returns, the method returns null.
                ProtoErrors.unsupportedMethod();
                break;
        }
        return null;
    }

    @Override
    public String getChangesToken() {
        return this.changesToken_;
    }

    @Override
    public ByteString2 getChangesTokenBytes() {
        // Encodes the stored text as UTF-8 on each call instead of caching the bytes.
        return ByteString2.copyFromUtf8(this.changesToken_);
    }
}
