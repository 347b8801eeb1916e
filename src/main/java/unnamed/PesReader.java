/*
 * Reassembles length-prefixed chunks from a stream of packets and hands each complete chunk to a
 * SectionConsumer. A three-byte header gives the chunk length, then bytes are copied until that
 * length is reached, so one chunk may span many consume calls. After init, seek, a checksum
 * failure or a 0xFF header byte, needsResync drops input until a packet with bit 0 of flags points
 * to a fresh chunk start.
 */
package unnamed;

public final class PesReader implements TransportPayloadReader {
    public final SectionConsumer output;
    public final BitReader2 buffer;
    public boolean hasFlag;
    public int chunkLength;
    public int progress;
    public boolean needsResync;

    public PesReader(SectionConsumer output) {
        this.output = output;
        buffer = new BitReader2(32);
    }

    @Override
    public final void consume(int flags, BitReader2 reader) {
        // When bit 0 is set, the first byte is an offset, counted from just after that byte, to
        // where a new chunk begins; otherwise the value is -1.
        int chunkStart = (flags & 1) != 0 ? reader.readUnsignedByte() + reader.getPosition() : -1;
        if (needsResync) {
            if ((flags & 1) == 0) {
                return;
            }
            needsResync = false;
            reader.setPosition(chunkStart);
            progress = 0;
        }
        while (reader.bytesLeft() > 0) {
            if (progress < 3) {
                if (progress == 0) {
                    int peek = reader.readUnsignedByte();
                    reader.setPosition(reader.getPosition() - 1);
                    if (peek == 0xFF) {
                        needsResync = true;
                        return;
                    }
                }
                int toRead = Math.min(reader.bytesLeft(), 3 - progress);
                reader.readBytes(progress, buffer.getData(), toRead);
                progress += toRead;
                if (progress == 3) {
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1);
                    int flagByte = buffer.readUnsignedByte();
                    int lengthByte = buffer.readUnsignedByte();
                    hasFlag = (flagByte & 0x80) != 0;
                    // The length is the low 4 bits of the flag byte joined with the next byte,
                    // plus the 3 header bytes. For example, flag 0xB0 and length byte 0x0D give 13
                    // + 3 = 16, with hasFlag true.
                    chunkLength = ((flagByte & 0x0F) << 8 | lengthByte) + 3;
                    byte[] currentData = buffer.data;
                    if (currentData.length < chunkLength) {
                        // Growth doubles the buffer up to 4098, which is the largest chunkLength
                        // the 12-bit field allows (4095 + 3).
                        buffer.ensureCapacity(Math.min(4098, Math.max(chunkLength, currentData.length * 2)));
                    }
                }
            } else {
                int toRead = Math.min(reader.bytesLeft(), chunkLength - progress);
                reader.readBytes(progress, buffer.getData(), toRead);
                progress += toRead;
                if (progress == chunkLength) {
                    if (hasFlag) {
                        // With hasFlag set, the checksum over the whole chunk must be 0. The limit
                        // then drops the last 4 bytes, so the 16-byte example reaches the consumer
                        // as 12 bytes.
                        if (ChannelMasks.checksum(0, buffer.getData(), chunkLength, -1) != 0) {
                            needsResync = true;
                            return;
                        }
                        buffer.setLimit(chunkLength - 4);
                    } else {
                        buffer.setLimit(chunkLength);
                    }
                    buffer.setPosition(0);
                    output.onSection(buffer);
                    progress = 0;
                }
            }
        }
    }

    @Override
    public final void init(ClockAdjuster clockAdjuster, OutputSink outputSink, TrackIdSource trackIdSource) {
        output.initialize(clockAdjuster, outputSink, trackIdSource);
        needsResync = true;
    }

    @Override
    public final void seek() {
        needsResync = true;
    }
}
