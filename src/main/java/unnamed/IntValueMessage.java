package unnamed;

public final class IntValueMessage extends BuilderParent2 implements IntValueMessageOrBuilder {
    private static volatile MessageParser PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final IntValueMessage DEFAULT_INSTANCE = new IntValueMessage();
    private int value_;

    static {
        BuilderParent2.registerDefaultInstance(IntValueMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public int getValue() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke3 methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IntValueMessage();
            case NEW_BUILDER:
                return new IntValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] messageInfoObjects = {"value_"};
                return BuilderParent2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", messageInfoObjects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (IntValueMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Assertions.unreachable();
                return null;
        }
    }

    public static void setValueOf(IntValueMessage message, int value) {
        message.setValue(value);
    }

    private void setValue(int value) {
        this.value_ = value;
    }

    public static IntValueBuilder newBuilder() {
        return (IntValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
