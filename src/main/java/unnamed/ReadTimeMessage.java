package unnamed;

public final class ReadTimeMessage extends BuilderParent2 implements ReadTimeMessageOrBuilder {
    private static final ReadTimeMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static final int READ_TIME_FIELD_NUMBER = 2;
    private int consistencySelectorCase_      = 0;
    private Object consistencySelector_;

    static {
        ReadTimeMessage defaultInstance = new ReadTimeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent2.registerDefaultInstance(ReadTimeMessage.class, defaultInstance);
    }

    public static ReadTimeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setReadTime(Duration2 value) {
        value.getClass();
        consistencySelector_ = value;
        consistencySelectorCase_ = 2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke3 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReadTimeMessage();
            case NEW_BUILDER:
                return new ReadTimeMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects     = new Object[]{"consistencySelector_", "consistencySelectorCase_", Duration2.class};
                String   info        = "\u0000\u0001\u0001\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ReadTimeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Assertions.unsupportedOperation();
                return null;
        }
    }

    @Override
    public ConsistencySelectorCase getConsistencySelectorCase() {
        return ConsistencySelectorCase.forNumber(this.consistencySelectorCase_);
    }

    @Override
    public Duration2 getReadTime() {
        if (this.consistencySelectorCase_ == 2) {
            return (Duration2) this.consistencySelector_;
        }
        return Duration2.getDefaultInstance();
    }


}
