/*
 * Assembles one packet at a time from paged segment data. pageHeader holds the current page's
 * segment count and lacing values. readPacketData appends runs of segment bytes to the payload
 * buffer until a run ends on a lacing value below 255. segmentIndex carries the read position
 * across calls. readLacingSum leaves the number of segments it consumed in segmentOffset, and the
 * caller uses that count to advance. After a true return, the payload's limit is the packet
 * length; after a false return, the partial bytes stay and a later call appends to them.
 */
package unnamed;

import java.io.EOFException;

public final class PacketReader {
    /**
     * Set true once a packet's last segment has been read, which ends the read loop and makes the
     * next call clear the payload first.
     */
    public boolean packetIncomplete;
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * Starts at 65025 (255 × 255) bytes; ensureCapacity enlarges it before an append if the packet
     * needs more.
     */
    public final BitReader2 payload = new BitReader2(new byte[65025], 0);
    /**
     * Next segment to read in the current page, or -1 when a new page header must be loaded first.
     */
    public int segmentIndex = -1;
    /**
     * Number of segments consumed by the latest readLacingSum call.
     */
    public int segmentOffset;

    /**
     * Sums lacing values from fromSegment up to and including the first value below 255, or up to
     * the page's last segment. Example: values 255, 255, 10 from index 0 give 520 with
     * segmentOffset 3. If the page ends after 255, 255, the sum is 510 and the packet continues on
     * the next page. If fromSegment is past the last segment, the result is 0 with segmentOffset
     * 0.
     */
    public final int readLacingSum(int fromSegment) {
        int total = 0;
        this.segmentOffset = 0;
        int laceValue;
        do {
            int offset = this.segmentOffset;
            if (fromSegment + offset >= this.pageHeader.pageSegmentCount) {
                break;
            }
            int[] laceValues = this.pageHeader.laceValues;
            this.segmentOffset = offset + 1;
            laceValue = laceValues[offset + fromSegment];
            total += laceValue;
        } while (laceValue == 255);
        return total;
    }

    public final boolean readPacketData(StreamReader streamReader) throws MalformedContentException, EOFException {
        Preconditions.checkArgument(streamReader != null);
        if (this.packetIncomplete) {
            this.packetIncomplete = false;
            this.payload.reset(0);
        }
        while (!this.packetIncomplete) {
            int currentSegment = this.segmentIndex;
            if (currentSegment < 0) {
                // A failed header read or page skip returns false and leaves segmentIndex at -1,
                // so the next call retries the page.
                if (this.pageHeader.populate(streamReader, -1L)) {
                    OggPageHeader oggPageHeader = this.pageHeader;
                    if (!oggPageHeader.skipToNextPage(streamReader, true)) {
                        return false;
                    }
                    int firstSegment = 0;
                    int bytesToSkip = oggPageHeader.headerSize;
                    // With flag 1 set and nothing read yet, the page's leading segments are skipped too.
                    if ((oggPageHeader.flags & 1) == 1 && this.payload.limit == 0) {
                        // The leading segments' byte lengths join the header bytes in a single
                        // skip, and segmentOffset gives the first segment after them.
                        bytesToSkip += readLacingSum(0);
                        firstSegment = this.segmentOffset;
                    }
                    try {
                        streamReader.skipPeekFully(bytesToSkip);
                    } catch (EOFException e) {
                        return false;
                    }
                    this.segmentIndex = firstSegment;
                } else {
                    return false;
                }
            }
            // Each pass reads one run of segments. A run that ends on 255 at the page end leaves
            // the flag false, so the loop loads the next page and appends to the same payload.
            int packetSize = readLacingSum(this.segmentIndex);
            int nextSegment = this.segmentIndex + this.segmentOffset;
            if (packetSize > 0) {
                BitReader2 bitReader2 = this.payload;
                // Growing the buffer first lets the run land after the bytes already gathered; for
                // example, a limit of 400 plus 520 needs 920 bytes.
                bitReader2.ensureCapacity(bitReader2.limit + packetSize);
                byte[] data = bitReader2.getData();
                try {
                    streamReader.readFully(data, bitReader2.limit, packetSize);
                } catch (EOFException e) {
                    return false;
                }
                bitReader2.setLimit(bitReader2.limit + packetSize);
                // The last consumed lacing value decides completion: below 255 ends the packet,
                // and 255 means it continues. A run that sums to zero skips this block and leaves
                // the flag unchanged.
                this.packetIncomplete = this.pageHeader.laceValues[nextSegment - 1] != 255;
            }
            // Reaching the page's last segment resets the index to -1, so the next pass reads a
            // fresh page header.
            if (nextSegment == this.pageHeader.pageSegmentCount) {
                nextSegment = -1;
            }
            this.segmentIndex = nextSegment;
        }
        return true;
    }

    public OggPageHeader getPageHeader() { return pageHeader; }
    public BitReader2 getPayload() { return payload; }
}
