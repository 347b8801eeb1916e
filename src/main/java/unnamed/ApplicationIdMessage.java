/*
 * Models a message with one string field, the application id, whose framework operations are
 * answered by dynamicMethod according to the requested MethodToInvoke. A single default instance
 * is built in the static block and registered with BuilderParent, and both getDefaultInstance and
 * newBuilder start from it. The field changes only through the private setters, reached from the
 * static assignApplicationId, and each setter sets bit 1 of bitField0_ to record that the field
 * was assigned.
 */
package unnamed;

public final class ApplicationIdMessage extends BuilderParent
    implements ApplicationIdMessageOrBuilder {
  public static final int APPLICATION_ID_FIELD_NUMBER = 1;
  private static final ApplicationIdMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField0_;
  private String applicationId_ = "";

  public static ApplicationIdMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignApplicationId(ApplicationIdMessage applicationIdMessage, String str) {
    applicationIdMessage.setApplicationId(str);
  }

  public static ApplicationIdBuilder newBuilder() {
    return (ApplicationIdBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setApplicationId(String str) {
    // getClass throws NullPointerException for a null string, so null is rejected before the
    // presence bit or the field changes.
    str.getClass();
    this.bitField0_ |= 1;
    this.applicationId_ = str;
  }

  private void setApplicationIdBytes(ByteString2 byteString2) {
    this.applicationId_ = byteString2.toStringUtf8();
    this.bitField0_ |= 1;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new ApplicationIdMessage();
      case NEW_BUILDER:
        return new ApplicationIdBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        return new MessageInfoHolder(
            DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "applicationId_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the volatile PARSER is read once without the lock and again
        // under the class lock, so racing threads store only one DefaultParser.
        MessageParser parser = PARSER;
        MessageParser defaultParser;
        if (parser == null) {
          synchronized (ApplicationIdMessage.class) {
            defaultParser = PARSER;
            if (defaultParser == null) {
              defaultParser = new DefaultParser();
              PARSER = defaultParser;
            }
          }
          parser = defaultParser;
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        break;
    }
    Assertions.unreachable();
    return null;
  }

  @Override
  public String getApplicationId() {
    return this.applicationId_;
  }

  @Override
  public ByteString2 getApplicationIdBytes() {
    // Encodes the stored string as UTF-8 on each call instead of keeping bytes.
    return ByteString2.copyFromUtf8(this.applicationId_);
  }

  static {
    ApplicationIdMessage defaultInstance = new ApplicationIdMessage();
    DEFAULT_INSTANCE = defaultInstance;
    BuilderParent.registerDefaultInstance(ApplicationIdMessage.class, defaultInstance);
  }
}
