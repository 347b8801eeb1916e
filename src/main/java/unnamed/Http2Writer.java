/*
 * Encodes HTTP/2 SETTINGS and HEADERS frames onto a buffered sink, and writeFrameHeader writes the
 * 9-byte header both use. A header list is HPACK-encoded into the separate hpackBuffer through
 * hpackWriter, whose dynamic table persists across calls. The encoded block then goes to the sink
 * as one HEADERS frame, followed by CONTINUATION frames when it exceeds maxFrameSize. close sets
 * closed, which settings and writeHeaders check before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements FrameWriter {
    public final BufferedWriterHolder sink;
    public final ByteSink hpackBuffer;
    public final HpackWriter hpackWriter;
    /**
     * Starts at 16384 bytes, the HTTP/2 initial limit. writeFrameHeader rejects longer payloads,
     * and writeHeaders splits header blocks at this size.
     */
    public int maxFrameSize;
    public boolean closed;

    public Http2Writer(BufferedWriterHolder bufferedWriterHolder) {
        this.sink = bufferedWriterHolder;
        this.hpackBuffer = new ByteSink();
        this.hpackWriter = new HpackWriter(hpackBuffer);
        this.maxFrameSize = 16384;
    }

    @Override
    public synchronized void settings(Http2Settings settings) throws IOException {
        if (this.closed) throw new IOException("closed");
        // Each set entry takes 6 payload bytes, a 2-byte id and a 4-byte value, so three set bits
        // give length 18. Type 4 is SETTINGS, sent on stream 0 with no flags.
        int length = Integer.bitCount(settings.set) * 6;
        this.writeFrameHeader(0, length, (byte) 4, (byte) 0);
        for (int i = 0; i < 10; i++) {
            if (settings.isSet(i)) {
                int id = i;
                // Indices 4 and 7 are sent under other ids.
                if (id == 4) {
                    id = 3;
                } else if (id == 7) {
                    id = 4;
                }
                BufferedWriterHolder sink = this.sink;
                if (sink.closed) {
                    throw new IllegalStateException("closed");
                }
                // Write the id as a big-endian short straight into the sink's buffer.
                ByteSink buffer = sink.buffer;
                // Both id bytes go into one writable segment, and its limit and the buffer size
                // are advanced by hand. For example, id 4 becomes 0x00 0x04. emitCompleteSegments
                // then passes on any filled segments.
                BufferSegment segment = buffer.writableSegment(2);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (id >>> 8 & 0xff);
                data[limit + 1] = (byte) (id & 0xff);
                segment.limit = limit + 2;
                buffer.setSize$okio(buffer.size + 2L);
                sink.emitCompleteSegments();
                this.sink.writeInt(settings.values[i]);
            }
        }
        this.sink.flush();
    }

    /**
     * Writes the length as three bytes, then the type, the flags and a 4-byte stream id with the
     * top bit cleared; e.g. length 18, type 4, flags 0, stream 0 gives 00 00 12 04 00 00 00 00 00.
     */
    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = Http2Log.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogFormatter.frameLog(false, streamId, length, type, flags));
        }
        // Both checks come before any byte is written, and each returns after reporting, so a
        // rejected frame leaves the sink untouched.
        if (length > maxFrameSize) {
            Locale locale = Locale.US;
            MultiHandler.throwIllegalArgument(
                        GeneratedUtils.buildMessage(maxFrameSize, length, "FRAME_SIZE_ERROR length > ", ": "));
            return;
        }
        // The top bit of an HTTP/2 stream id is reserved, so ids with it set are rejected.
        if ((0x80000000 & streamId) != 0) {
            Locale locale = Locale.US;
            MultiHandler.throwIllegalArgument(ComposeTraceUtils.concat(streamId, "reserved bit set: "));
            return;
        }
        sink.writeByte(length >>> 16 & 0xff);
        sink.writeByte(length >>> 8 & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public final synchronized void close() {
        // closed is set before the sink closes, so a later settings call fails with IOException
        // instead of writing to the closed sink.
        closed = true;
        sink.close();
    }

    public final void writeHeaders(
            int streamId, List headers, boolean outFinished) {
        if (this.closed) {
            ArgumentChecks.failWithIoException("closed");
            return;
        }
        // Each name is lowercased before any lookup, so mixed-case names match the tables and are
        // encoded in lowercase.
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry header = (HeaderEntry) headers.get(i);
            ByteSequence name = header.name.toAsciiLowercase();
            ByteSequence value = header.value;
            // The map gives the zero-based slot of the name's first static entry; adding 1 gives
            // the one-based HPACK index used on the wire.
            Integer staticIndex = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(name);
            int headerTableIndex;
            int nameOnlyIndex;
            if (staticIndex == null) {
                // Not in the static header table.
                headerTableIndex = -1;
                nameOnlyIndex = -1;
            } else {
                int matchIndex = staticIndex.intValue();
                nameOnlyIndex = matchIndex + 1;
                headerTableIndex = -1;
                // Value matches are tried only for one-based indices 2 to 7, against the name's
                // first and second entries. For example, :method at slot 1 with value POST misses
                // GET, matches slot 2 and gives index 3.
                if (2 <= nameOnlyIndex && nameOnlyIndex < 8) {
                    if (HpackTables.STATIC_HEADER_TABLE[matchIndex].value.equals(value)) {
                        headerTableIndex = nameOnlyIndex;
                    } else if (HpackTables.STATIC_HEADER_TABLE[nameOnlyIndex].value.equals(value)) {
                        headerTableIndex = matchIndex + 2;
                    }
                }
            }
            HpackWriter hpackWriter = this.hpackWriter;
            // Without a full static match, the dynamic table is scanned from nextHeaderIndex + 1
            // to its end. A slot's index is its offset past nextHeaderIndex plus the static table
            // length; e.g. slot 6 with nextHeaderIndex 5 and 61 static entries gives 62. A
            // name-only hit fills nameOnlyIndex only if the static table gave none.
            if (headerTableIndex == -1) {
                int i2 = hpackWriter.nextHeaderIndex + 1;
                while (true) {
                    if (i2 >= hpackWriter.dynamicTable.length) break;
                    if (hpackWriter.dynamicTable[i2].name.equals(name)) {
                        if (hpackWriter.dynamicTable[i2].value.equals(value)) {
                            headerTableIndex =
                                    i2 - hpackWriter.nextHeaderIndex
                                            + HpackTables.STATIC_HEADER_TABLE.length;
                            break;
                        } else if (nameOnlyIndex == -1) {
                            nameOnlyIndex =
                                    i2 - hpackWriter.nextHeaderIndex
                                            + HpackTables.STATIC_HEADER_TABLE.length;
                        }
                    }
                    ++i2;
                }
            }
            // A full match is one integer with a 7-bit prefix and the 0x80 flag; e.g. index 3 is
            // the single byte 0x83.
            if (headerTableIndex != -1) {
                // Indexed Header Field.
                hpackWriter.writeInt(headerTableIndex, 127, 0x80);
            }  else if(nameOnlyIndex == -1) {
            // Literal Header Field with Incremental Indexing - New Name.
            hpackWriter.out.writeByte(0x40);
            hpackWriter.writeByteString(name);
            hpackWriter.writeByteString(value);
            // Inserting the header lets a repeat of it in a later call be sent as an index.
            hpackWriter.insertIntoDynamicTable(header);
        } else {
            ByteSequence pseudoPrefix = HpackTables.PSEUDO_PREFIX;
            // Names without PSEUDO_PREFIX, and TARGET_AUTHORITY, are written with a 6-bit prefix
            // and 0x40 and are inserted into the dynamic table. Other prefixed names use a 4-bit
            // prefix, no flag bits and no insertion.
            if (!name.rangeEquals(0, pseudoPrefix, pseudoPrefix.getSize$okio())
                        || HeaderEntry.TARGET_AUTHORITY.equals(name)) {
                    // Literal Header Field with Incremental Indexing - Indexed Name.
                    hpackWriter.writeInt(nameOnlyIndex, 63, 0x40);
                    hpackWriter.writeByteString(value);
                    hpackWriter.insertIntoDynamicTable(header);
            } else {
                // Literal Header Field without Indexing - Indexed Name.
                hpackWriter.writeInt(nameOnlyIndex, 15, 0);
                hpackWriter.writeByteString(value);
            }
        }
        }
        ByteSink buffer = this.hpackBuffer;
        long byteCount = buffer.size;
        // The first chunk holds at most maxFrameSize bytes and goes out as frame type 1, HEADERS.
        // The variable named type holds the flags: 0x04 when the whole block fits, plus 0x01 when
        // outFinished.
        int length = (int) Math.min(maxFrameSize, byteCount);
        long bytesRemaining = length;
        byte type = (byte) (byteCount == bytesRemaining ? 0x04 : 0x00);
        if (outFinished)
            type |= 0x1;
        writeFrameHeader(streamId, length, (byte) 1, type);
        this.sink.write(buffer, bytesRemaining);
        // Leftover bytes follow as type 9 CONTINUATION frames, and only the last one carries 0x04.
        // For example, 20000 bytes at a 16384 limit give HEADERS of 16384, then one CONTINUATION
        // of 3616 bytes with 0x04.
        if (byteCount > bytesRemaining) {
            long remainder = byteCount - bytesRemaining;
            while (remainder > 0) {
                length = (int) Math.min(maxFrameSize, remainder);
                bytesRemaining = length;
                remainder -= bytesRemaining;
                type = (byte) (remainder == 0 ? 0x04 : 0x00);
                writeFrameHeader(streamId, length, (byte) 9, type);
                this.sink.write(buffer, bytesRemaining);
            }
        }
    }
}
