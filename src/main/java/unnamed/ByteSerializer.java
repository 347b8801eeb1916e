/*
 * Serializes and deserializes a single byte through an encoder and decoder, exposing one shared
 * primitive descriptor through a singleton.
 */
package unnamed;

public final class ByteSerializer implements HasDescriptor {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final PrimitiveDescriptor descriptor;


   @Override
   public final Object deserialize(Decoder decoder) {
      // Calling getClass() here fails with NullPointerException when decoder is null, before any
      // decode is attempted.
      decoder.getClass();
      return decoder.decodeByte();
   }

   @Override
   public Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      // Any Number is accepted and narrowed, so a value of 300 is written as the byte 44.
      byte byteValue = ((Number)value).byteValue();
      encoder.getClass();
      encoder.encodeByte(byteValue);
   }

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Byte", ProgressState.BYTE);
   }
}
