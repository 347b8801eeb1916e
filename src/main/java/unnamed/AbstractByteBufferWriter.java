/*
 * Encodes protobuf-style primitives straight into a byte array that is allocated once in the
 * constructor. The supported forms are little-endian fixed 32- and 64-bit values and base-128
 * varints, in which each byte carries seven payload bits and a set high bit means more bytes
 * follow. Every write advances position and adds the same number of bytes to totalBytesWritten,
 * which getTotalBytesWritten reports. No write method compares position against limit, so callers
 * must make sure there is room before writing.
 */
package unnamed;

/** Base class for encoders that write into a fixed-size byte array. */
public abstract class AbstractByteBufferWriter extends CodedSizes {

  public final byte[] buffer;
  public final int limit;
  public int position;
  public int totalBytesWritten;

  public AbstractByteBufferWriter(int bufferSize) {
    // Negative sizes are rejected before anything is allocated; the throw below stops the
    // constructor from finishing if the helper returns normally.
    if (bufferSize < 0) {
      MultiHandler.throwIllegalArgument("bufferSize must be >= 0");
      throw null;
    }
    // The array is never smaller than 20 bytes: a bufferSize of 0 or 5 gives 20 bytes, and 100
    // gives 100.
    this.buffer = new byte[Math.max(bufferSize, 20)];
    this.limit = buffer.length;
  }

  public final void writeFixed32LittleEndian(int value) {
    // The lowest byte goes first, so 0x12345678 is stored as 78 56 34 12.
    buffer[position++] = (byte) (value & 0xFF);
    buffer[position++] = (byte) ((value >> 8) & 0xFF);
    buffer[position++] = (byte) ((value >> 16) & 0xFF);
    buffer[position++] = (byte) ((value >> 24) & 0xFF);
    totalBytesWritten += 4;
  }

  public final void writeFixed64LittleEndian(long value) {
    buffer[position++] = (byte) ((int) (value) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 8) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 16) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 24) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 32) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 40) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 48) & 0xFF);
    buffer[position++] = (byte) ((int) (value >> 56) & 0xFF);
    totalBytesWritten += 8;
  }

  public final void writeTag(int fieldNumber, int wireType) {
    // The tag packs the field number above the 3-bit wire type.
    writeUInt32NoTag(fieldNumber << 3 | wireType);
  }

  public final void writeUInt32NoTag(int value) {
    // Both branches emit the same bytes; the flag only chooses between storing through
    // UnsafeArrays and ordinary array indexing.
    if (CodedSizes.USE_UNSAFE_ARRAYS) {
      long originalPos = position;
      while (true) {
        // Example: 300 has bits above 0x7F, so it emits 0xAC (its low seven bits 0x2C plus the
        // continuation bit) and shifts down to 2, then emits 0x02 and stops. The unsigned shift
        // makes a negative int end after five bytes.
        if ((value & ~0x7F) == 0) {
          UnsafeArrays.putByte(buffer, position++, (byte) value);
          break;
        } else {
          UnsafeArrays.putByte(buffer, position++, (byte) ((value | 0x80) & 0xFF));
          value >>>= 7;
        }
      }
      // In this branch the byte count is taken once from how far position moved, instead of being
      // added per byte.
      int delta = (int) (position - originalPos);
      totalBytesWritten += delta;
    } else {
      while (true) {
        if ((value & ~0x7F) == 0) {
          buffer[position++] = (byte) value;
          totalBytesWritten++;
          break;
        } else {
          buffer[position++] = ((byte) ((value | 0x80) & 0xFF));
          totalBytesWritten++;
          value >>>= 7;
        }
      }
    }
  }

  public final void writeUInt64NoTag(long value) {
    if (CodedSizes.USE_UNSAFE_ARRAYS) {
      long originalPos = position;
      while (true) {
        // The unsigned shift brings in zeros, so a negative long always ends after ten bytes
        // instead of looping forever.
        if ((value & ~0x7FL) == 0) {
          UnsafeArrays.putByte(buffer, position++, (byte) value);
          break;
        } else {
          // Casting to int keeps the low bits; after masking, the byte holds the low seven payload
          // bits with the continuation bit set.
          UnsafeArrays.putByte(buffer, position++,((byte) (((int) value | 0x80) & 0xFF)));
          value >>>= 7;
        }
      }
      int delta = (int) (position - originalPos);
      totalBytesWritten += delta;
    } else {
      while (true) {
        if ((value & ~0x7FL) == 0) {
          buffer[position++] = ((byte) value);
          totalBytesWritten++;
          break;
        } else {
          buffer[position++] = ((byte) (((int) value | 0x80) & 0xFF));
          totalBytesWritten++;
          value >>>= 7;
        }
      }
    }
  }

  @Override
  public final int getTotalBytesWritten() {
    return totalBytesWritten;
  }
}
