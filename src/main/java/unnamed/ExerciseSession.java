/*
 * Message with a session UID string and an optional exercise route, where bitField0_ records which
 * fields were set. The static with* helpers reach the private setters so a builder can fill an
 * instance. dispatch answers framework requests for a new instance, a builder, schema info, the
 * shared default instance and a lazily created parser. parseFrom and newBuilder both start from
 * DEFAULT_INSTANCE, which the static block registers with BuilderParent when the class loads.
 */
package unnamed;

public final class ExerciseSession extends BuilderParent implements ExerciseSessionInfo {
    private static final ExerciseSession DEFAULT_INSTANCE;
    public static final int EXERCISEROUTE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int SESSIONUID_FIELD_NUMBER = 1;
    /**
     * Bit 1 marks sessionUid_ as set and bit 2 marks exerciseRoute_; the setters OR these bits in
     * and nothing here clears them.
     */
    private int bitField0_;
    private String sessionUid_ = "";
    private DataPointBuilder exerciseRoute_;

    static {
        ExerciseSession exerciseSession = new ExerciseSession();
        DEFAULT_INSTANCE = exerciseSession;
        BuilderParent.registerDefaultInstance(ExerciseSession.class, exerciseSession);
    }

    public static ExerciseSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setExerciseRoute(DataPointBuilder dataPointBuilder) {
        // getClass() throws NullPointerException on null, so a null route is rejected before any
        // field changes.
        dataPointBuilder.getClass();
        this.exerciseRoute_ = dataPointBuilder;
        this.bitField0_ |= 2;
    }

    private void setSessionUid(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.sessionUid_ = value;
    }

    private void setSessionUidBytes(ByteString2 byteString2) {
        this.sessionUid_ = byteString2.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public static void withExerciseRoute(ExerciseSession exerciseSession, DataPointBuilder dataPointBuilder) {
        exerciseSession.setExerciseRoute(dataPointBuilder);
    }

    public static void withSessionUid(ExerciseSession exerciseSession, String value) {
        exerciseSession.setSessionUid(value);
    }

    @Override
    public final Object dispatch(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseSession();
            case NEW_BUILDER:
                return new ExerciseSessionBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "sessionUid_", "exerciseRoute_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so only one DefaultParser is ever published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseSession.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself as initialized, and the request to set that
                // flag is accepted and ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Failures.fail();
                return null;
        }
    }

    @Override
    public DataPointBuilder getExerciseRoute() {
        DataPointBuilder dataPointBuilder = this.exerciseRoute_;
        // An unset route returns DataPointBuilder.getDefaultInstance() instead of null; only bit 2
        // of bitField0_ tells an unset route apart from one equal to the default.
        return dataPointBuilder == null ? DataPointBuilder.getDefaultInstance() : dataPointBuilder;
    }

    @Override
    public String getSessionUid() {
        return this.sessionUid_;
    }

    @Override
    public ByteString2 getSessionUidBytes() {
        return ByteString2.copyFromUtf8(this.sessionUid_);
    }

    public static ExerciseSession parseFrom(byte[] bytes) {
        return (ExerciseSession) BuilderParent.parsePartialFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ExerciseSessionBuilder newBuilder() {
        return (ExerciseSessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
