/*
 * Serialises protocol buffer fields into a byte buffer inherited from AbstractByteBufferWriter,
 * and sends the buffer to an OutputStream whenever it runs short. Fixed-width writes first call
 * requireSpace with a worst-case byte count, then store straight into buffer at position. Raw byte
 * and string writes split, spill or bypass the buffer as needed. totalBytesWritten is raised at
 * the moment bytes are accepted, not when they are flushed. IOExceptions from the stream are
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;

public final class ProtoCodedOutputStream extends AbstractByteBufferWriter {
    public final OutputStream out;

    /**
     * A null stream is never stored: after checkNotNull, throw null raises a NullPointerException.
     */
    public ProtoCodedOutputStream(OutputStream out2, int bufferSize) {
        super(bufferSize);
        if (out2 != null) {
            this.out = out2;
            return;
        }
        Preconditions2.checkNotNull("out");
        throw null;
    }

    /**
     * Sends all buffered bytes and resets position to 0; totalBytesWritten is left alone because
     * the bytes were counted when they were buffered.
     */
    public final void flushBuffer() {
        try {
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Flushes the whole buffer if fewer than i bytes remain. It does not grow the buffer, so i
     * must not exceed limit.
     */
    public final void requireSpace(int i) {
        if (this.limit - this.position < i) {
            flushBuffer();
        }
    }

    /**
     * Copies len bytes from offset off. Example with limit 8, position 6 and 10 bytes: 2 are
     * copied, the buffer is flushed, and the remaining 8 fit, so position becomes 8. With 20
     * bytes, the remaining 18 exceed limit and go straight to the stream.
     */
    public final void writeRawBytesInternal(byte[] bArr, int i, int i2) {
        try {
            int position = this.position;
            int limit = this.limit;
            byte[] buffer = this.buffer;
            if (limit - position >= i2) {
                System.arraycopy(bArr, i, buffer, position, i2);
                this.position += i2;
                this.totalBytesWritten += i2;
                return;
            }
            int i4 = limit - position;
            System.arraycopy(bArr, i, buffer, position, i4);
            int i7 = i + i4;
            int i8 = i2 - i4;
            this.position = limit;
            this.totalBytesWritten += i4;
            flushBuffer();
            if (i8 <= limit) {
                System.arraycopy(bArr, i7, buffer, 0, i8);
                this.position = i8;
            } else {
                out.write(bArr, i7, i8);
            }
            this.totalBytesWritten += i8;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void writeRawByte(byte b2) {
        // Flushes only when the buffer is completely full, so each byte costs at most one flush.
        if (this.position == this.limit) {
            flushBuffer();
        }
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = b2;
        this.totalBytesWritten++;
    }

    @Override
    public final void writeBool(int i, boolean z) {
        requireSpace(11);
        writeTag(i, 0);
        byte[] bArr = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr[i2] = z ? (byte) 1 : 0;
        this.totalBytesWritten++;
    }

    @Override
    public final void writeBytes(int i, byte[] bArr) {
        writeUInt32NoTag2(i);
        writeRawBytesInternal(bArr, 0, i);
    }

    @Override
    public final void writeByteString(int i, ByteSequence byteSequence) {
        // Wire type 2 (length-delimited): a varint length, then the bytes from the literal's
        // offset. Any ByteSequence other than LiteralByteString2 fails the cast.
        writeTag2(i, 2);
        writeByteStringNoTag(byteSequence);
    }

    @Override
    public final void writeByteStringNoTag(ByteSequence byteSequence) {
        writeUInt32NoTag2(byteSequence.size());
        LiteralByteString2 literalByteString2 = (LiteralByteString2) byteSequence;
        writeByteArray(literalByteString2.getOffsetIntoBytes(), literalByteString2.bytes, literalByteString2.size());
    }

    @Override
    public final void writeFixed32(int i, int i2) {
        requireSpace(14);
        writeTag(i, 5);
        writeFixed32LittleEndian(i2);
    }

    @Override
    public final void writeFixed32NoTag(int i) {
        requireSpace(4);
        writeFixed32LittleEndian(i);
    }

    @Override
    public final void writeFixed64(int i, long j) {
        requireSpace(18);
        writeTag(i, 1);
        writeFixed64LittleEndian(j);
    }

    @Override
    public final void writeFixed64NoTag(long j) {
        requireSpace(8);
        writeFixed64LittleEndian(j);
    }

    @Override
    public final void writeInt32(int i, int i2) {
        requireSpace(20);
        writeTag(i, 0);
        // Negative values are sign-extended to 64 bits, so -1 is written as a ten-byte varint, as
        // the protobuf int32 encoding requires.
        if (i2 >= 0) {
            writeUInt32NoTag(i2);
        } else { writeUInt64NoTag((long) i2);
        }
    }

    @Override
    public final void writeInt32NoTag(int i) {
        if (i >= 0) {
            writeUInt32NoTag2(i);
        } else { writeUInt64NoTag2((long) i);
        }
    }

    @Override
    public final void writeByteArray(int i, byte[] bArr, int i2) {
        writeRawBytesInternal(bArr, i, i2);
    }

    @Override
    public final void writeGroup(int i, MessageLite2 messageLite2, Schema schema) {
        // Written as a length-delimited field: tag, then the size from FieldSizer.sizeOf, then the
        // body from the schema.
        writeTag2(i, 2);
        writeUInt32NoTag2(((FieldSizer) messageLite2).sizeOf(schema));
        schema.writeTo(messageLite2, this.options);
    }

    @Override
    public final void writeMessageNoTag(MessageLite2 messageLite2) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) messageLite2;
        // Length prefix from getSerializedSize, followed by the message body.
        writeUInt32NoTag2(generatedMessageLite.getSerializedSize());
        generatedMessageLite.writeTo(this);
    }

    @Override
    public final void writeString(int i, String str) {
        writeTag2(i, 2);
        writeStringNoTag(str);
    }

    @Override
    public final void writeStringNoTag(String str) {
        try {
            // Three bytes per UTF-16 char is the UTF-8 worst case. If the prefix plus that bound
            // cannot fit in an empty buffer, the string is encoded into a temporary array of exact
            // worst-case size, and its real length and bytes are written through the spilling
            // path.
            int length3 = str.length() * 3;
            int varintSize = CodedSizes.varintSize(length3);
            int limit = this.limit;
            if (varintSize + length3 > limit) {
                byte[] bArr = new byte[length3];
                int encode = Utf8Utils.encoder.encode(str, bArr, 0, length3);
                writeUInt32NoTag2(encode);
                writeRawBytesInternal(bArr, 0, encode);
                return;
            }
            // Flushes now so that the worst-case string fits in the remaining space in one piece.
            if (varintSize + length3 > limit - this.position) {
                flushBuffer();
            }
            int varintSize2 = CodedSizes.varintSize(str.length());
            int i3 = this.position;
            byte[] buffer = this.buffer;
            try {
                int encodedLength;
                // If the char count and the 3x bound need the same varint size, the real byte
                // length needs it too. Example: 40 chars give a bound of 120, and both fit in one
                // byte, so one byte is reserved, the text is encoded after it, and position
                // returns to fill in the length. At 50 chars the bound of 150 needs two bytes, so
                // the exact length is computed first instead.
                if (varintSize2 == varintSize) {
                    int i4 = i3 + varintSize2;
                    this.position = i4;
                    int encode2 = Utf8Utils.encoder.encode(str, buffer, i4, limit - i4);
                    this.position = i3;
                    // encode returns the end offset, so subtracting the start and the reserved
                    // prefix gives the byte count.
                    encodedLength = (encode2 - i3) - varintSize2;
                    writeUInt32NoTag(encodedLength);
                    this.position = encode2;
                } else {
                    encodedLength = Utf8Utils.encodedLength(str);
                    writeUInt32NoTag(encodedLength);
                    int i5 = this.position;
                    this.position = Utf8Utils.encoder.encode(str, buffer, i5, encodedLength);
                }
                this.totalBytesWritten += encodedLength;
            } catch (UnpairedSurrogateException e) {
                // Roll back whatever was written before the bad surrogate was found.
                this.totalBytesWritten -= this.position - i3;
                this.position = i3;
                throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
                // Overrunning the buffer during encoding surfaces as an unchecked
                // OutOfSpaceException2.
                throw sneakyThrow(new OutOfSpaceException2(e));
            }
        } catch (UnpairedSurrogateException e) {
            // An unpaired surrogate from either path lands here. The string is re-encoded with
            // String.getBytes, which substitutes a replacement for the bad char, and is written
            // with its length prefix.
            Level level = Level.WARNING;
            CodedSizes.logger.log(level, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", (Throwable) e);
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            try {
                int length5 = bytes.length;
                writeUInt32NoTag2(length5);
                writeByteArray(0, bytes, length5);
            } catch (IndexOutOfBoundsException e2) {
                throw sneakyThrow(new OutOfSpaceException2(e2));
            }
        }
    }

    @Override
    public final void writeTag2(int i, int i2) {
        // Packs the field number above the 3-bit wire type; field 3 with wire type 2 gives (3 <<
        // 3) | 2 = 26.
        writeUInt32NoTag2((i << 3) | i2);
    }

    @Override
    public final void writeUInt32(int i, int i2) {
        requireSpace(20);
        writeTag(i, 0);
        writeUInt32NoTag(i2);
    }

    @Override
    public final void writeUInt32NoTag2(int i) {
        // 5 and 10 bytes are the largest varints for 32-bit and 64-bit values.
        requireSpace(5);
        writeUInt32NoTag(i);
    }

    @Override
    public final void writeUInt64(int i, long j) {
        requireSpace(20);
        writeTag(i, 0);
        writeUInt64NoTag(j);
    }

    @Override
    public final void writeUInt64NoTag2(long j) {
        requireSpace(10);
        writeUInt64NoTag(j);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
