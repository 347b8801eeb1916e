/*
 * Message schema whose working operations act on a message's unknown-field set. Size, hash and
 * equality read that set directly, and merging is handed to a static helper together with the
 * unknown-fields schema. The remaining operations end by throwing an exception.
 */
package unnamed;

import java.util.Objects;

public final class UnknownFieldSchema2 implements l89 {
  public final kya unknownFieldsSchema;
  public final qm3 extensionSchema;
  public final MessageLite2 defaultInstance;

  public UnknownFieldSchema2(kya unknownFieldsSchema, qm3 extensionSchema, MessageLite2 defaultInstance) {
    this.unknownFieldsSchema = unknownFieldsSchema;
    // Only the extension schema is required to be non-null; the other two arguments are stored as
    // given.
    this.extensionSchema = Objects.requireNonNull(extensionSchema);
    this.defaultInstance = defaultInstance;
  }

  @Override
  public y64 d() {
    // When the stored default is a y64, the result of its h() is returned.
    if (defaultInstance instanceof y64) {
      return ((y64) defaultInstance).h();
    }
    y64 message = (y64) defaultInstance;
    return ((h64) message.b(t64.NEW_BUILDER)).b();

  }

  @Override
  public int i(y64 message) {
// The size is taken in message-set encoding rather than the plain encoding.
return message.unknownFields.getSerializedSizeAsMessageSet();
  }

  @Override
  public int h(y64 message) {
 return message.unknownFields.hashCode();
  }

  /**
   * Two messages are equal here exactly when their unknown-field sets are equal.
   */
  @Override
  public boolean f(y64 message, y64 other) {
    final pya message1 = message.unknownFields;
    final pya message2 = other.unknownFields;
    if (!message1.equals(message2)) {
      return false;
    }


    return true;
  }

  @Override
  public void a(Object messageToBeMerged, Object mergeFrom) {
 t89.k(unknownFieldsSchema, messageToBeMerged, mergeFrom);
  }

  @Override
  public void g(Object message, jp1 reader, ExtensionRegistryLite3 extensionRegistry) {
    // The unknown-fields schema's a() runs on the message before the exception below is thrown.
    unknownFieldsSchema.a(message);
    // The message cannot be cast to an extendable message, so merging always fails.
    throw new ClassCastException();
  }

  @Override
  public void e(Object message, hq1 writer) {
   StringFormatter.throwFor(message);
   throw null;
  }

  @Override
  public boolean c(Object message) {
    StringFormatter.throwFor(message);
    throw null;
  }

  @Override
  public void b(Object message) {
    pya unknownFields = ((y64) message).unknownFields;
    // Flag e on the unknown-field set is cleared before the call that throws.
    if (unknownFields.e) {
      unknownFields.e = false;
    }
    StringFormatter.throwFor(message);
    throw null;
  }

}
