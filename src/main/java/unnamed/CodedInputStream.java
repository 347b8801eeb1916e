/*
 * Defines the abstract API for reading protocol-buffer wire data: tag reads, varint and
 * fixed-width number reads, string and byte reads, and nested byte limits. The static factory
 * builds a byte-array reader bounded to the given length. The zigzag helpers decode signed varints
 * for sint32 and sint64 fields. The nesting depth and attached reader are shared fields that
 * subclasses maintain.
 */
package unnamed;

public abstract class CodedInputStream {
   /**
    * Counts how deeply nested messages are while they are being parsed.
    */
   public int recursionDepth;
   public CodedInputReader reader;

   /**
    * Wraps buf from off for len bytes. Pushing the len limit straight away stops reads at the end
    * of the slice, not at the end of the array. bufferIsImmutable is passed through to the reader
    * unchanged.
    */
   public static ByteArrayCodedInput newInstance(byte[] buf, int off, int len, boolean bufferIsImmutable) {
      ByteArrayCodedInput result = new ByteArrayCodedInput(buf, off, len, bufferIsImmutable);

      try {
         result.pushLimit(len);
         return result;
      } catch (InvalidProtocolBufferException e) {
         // A limit failure here is a checked exception, so it is handed to ArgumentChecks. The
         // null return is only reached if that call returns normally.
         ArgumentChecks.failWithCause(e);
         return null;
      }
   }

   public abstract int readTag() throws InvalidProtocolBufferException;

   public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

   public abstract int readEnum() throws InvalidProtocolBufferException;

   public abstract int readInt32() throws InvalidProtocolBufferException;

   public abstract long readInt64() throws InvalidProtocolBufferException;

   public abstract long readUInt64() throws InvalidProtocolBufferException;

   public abstract int readUInt32() throws InvalidProtocolBufferException;

   public abstract int readSInt32() throws InvalidProtocolBufferException;

   public abstract long readSInt64() throws InvalidProtocolBufferException;

   public abstract int readFixed32() throws InvalidProtocolBufferException;

   public abstract int readSFixed32() throws InvalidProtocolBufferException;

   public abstract long readFixed64() throws InvalidProtocolBufferException;

   public abstract long readSFixed64() throws InvalidProtocolBufferException;

   // Zigzag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
   public static int decodeZigZag32(int n) {
      // Worked example: n = 3 gives 3 >>> 1 = 1, and -(3 & 1) = -1, which is all one bits, so 1 ^
      // -1 = -2. The unsigned shift keeps the sign bit of large encoded values out of the result.
      return n >>> 1 ^ -(n & 1);
   }

   /**
    * Same decoding for 64-bit values. The mask uses 1L so that the negation covers all 64 bits.
    */
   public static long decodeZigZag64(long n) {
      return n >>> 1 ^ -(n & 1L);
   }

   public abstract float readFloat() throws InvalidProtocolBufferException;

   public abstract double readDouble() throws InvalidProtocolBufferException;

   public abstract boolean readBool() throws InvalidProtocolBufferException;

   public abstract String readString() throws InvalidProtocolBufferException;

   public abstract String readStringRequireUtf8() throws InvalidProtocolBufferException;

   public abstract LiteralByteString readBytes();

   public abstract int getLastTag();

   public abstract boolean isAtEnd() throws InvalidProtocolBufferException;

   public abstract int getTotalBytesRead();

   public abstract int getBytesUntilLimit();

   /**
    * Returns the previous limit. Callers pass that value to restoreLimit once the nested section
    * has been read, so limits must be pushed and restored in matching pairs.
    */
   public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

   public abstract void restoreLimit(int oldLimit);
}
