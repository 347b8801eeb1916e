/*
 * A message with a single string field, name, whose presence is tracked in bit 0 of bitField0_.
 * The class registers a shared default instance when it loads. The base class reaches the default
 * instance, builders, parser and message layout through dynamicMethod with a MethodToInvoke
 * selector. The setter is private and is called through assignName.
 */
package unnamed;

public final class NameMessage extends BuilderParent implements NameOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER = null;
    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    private int bitField0_;
    private String name_;

    static {
        BuilderParent.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
    }

    public NameMessage() {
        super();
        // Starting with "" means getName on a fresh or default message never returns null.
        this.name_ = "";
    }

    public static void assignName(NameMessage nameMessage, String string) {
        nameMessage.setName(string);
    }

    public static NameMessage getDefaultInstance() {
        return NameMessage.DEFAULT_INSTANCE;
    }

    public static NameMessageBuilder newBuilder() {
        return (NameMessageBuilder)NameMessage.DEFAULT_INSTANCE.createBuilder();
    }

    private void setName(String string) {
        // The getClass call throws NullPointerException on a null name before the presence bit or
        // the field changes.
        string.getClass();
        this.bitField0_ |= 1;
        this.name_ = string;
    }

    private void setNameBytes(ByteString2 byteString) {
        this.name_ = byteString.asString();
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            default: {
                // Unknown selectors go to Assertions.fail; if that returns, the switch is left and
                // null is returned.
                Assertions.fail();
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return NameMessage.DEFAULT_INSTANCE;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the unlocked read skips the lock
                // once a parser exists, and the re-read inside the lock stops two threads from
                // each installing one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NameMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The message is always reported as initialized (byte 1), and the SET case above
                // keeps nothing.
                return (byte) 1;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fieldNames = new Object[]{"bitField0_", "name_"};
                return new RawMessageInfo(NameMessage.DEFAULT_INSTANCE, "", fieldNames);
            }
            case NEW_BUILDER: {
                return new NameMessageBuilder(NameMessage.DEFAULT_INSTANCE);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new NameMessage();
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString2 getNameBytes() {
        return ByteString2.fromString(this.name_);
    }
}
