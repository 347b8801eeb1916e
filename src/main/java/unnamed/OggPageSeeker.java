/*
 * Finds byte positions for granule positions in an Ogg stream, driven by an int state machine over
 * repeated readRecord calls. States 0 and 1 measure the stream: they note the first page, jump
 * near the end and scan to the last page to learn totalGranules, then return the first page
 * position. setPosition starts a seek (state 2): a bisection that narrows byte and granule bounds
 * by interpolation until the target is close, then a page-by-page scan (state 3). State 4 means
 * idle and returns -1. getTimeout offers a seek map only once totalGranules is non-zero.
 */
package unnamed;

import java.io.EOFException;

public final class OggPageSeeker implements RecordReader
{
    public final OggReader dataSource;
    public final long endPosition;
    public long firstPagePosition;
    public long lowerBound;
    public long lowerGranule;
    public final OggPageHeader pageReader;
    public int state;
    public final long startPosition;
    public long targetGranule;
    public long totalGranules;
    public long upperBound;
    public long upperGranule;
    
    /**
     * n becomes startPosition and the parameter named startPosition becomes endPosition; the end
     * must lie strictly after a non-negative start. If the fourth argument equals end minus start,
     * or the flag is set, n2 is taken as the total and the length scan is skipped.
     */
    public OggPageSeeker(final OggReader dataSource, final long n, final long startPosition, final long endPosition, final long n2, final boolean b) {
        Preconditions.checkArgument(n >= 0L && startPosition > n);
        this.dataSource = dataSource;
        this.startPosition = n;
        this.endPosition = startPosition;
        if (endPosition == startPosition - n || b) {
            this.totalGranules = n2;
            this.state = 4;
        }
        else {
            this.state = 0;
        }
        this.pageReader = new OggPageHeader();
    }
    
    @Override
    public final long readRecord(final StreamReader streamReader) throws EOFException, ParseFailureException {
        final int state = this.state;
        final long endPosition = this.endPosition;
        final OggPageHeader oggPageHeader = this.pageReader;
        // State 1 falls through to the page scan below the else, state 3 goes straight to the
        // linear loop, and state 2 reaches that loop only once bisection ends.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            return -1L;
                        }
                        Assertions.throwIllegalState();
                        return 0L;
                    }
                }
                else {
                    long nextPosition;
                    // Equal bounds mean bisection has nothing left to narrow.
                    if (this.lowerBound == this.upperBound) {
                        nextPosition = -1L;
                    }
                    else {
                        final long position = streamReader.getPosition();
                        // No page before upperBound: fall back to lowerBound, which is an error
                        // only if the reader already stands there.
                        if (!oggPageHeader.skipToNextPage(streamReader, this.upperBound)) {
                            nextPosition = this.lowerBound;
                            if (nextPosition == position) {
                                ParseErrors.malformed("No ogg page can be found.");
                                return 0L;
                            }
                        }
                        else {
                            oggPageHeader.populate(streamReader, false);
                            // The page header is only peeked, so the reader's position stays at
                            // the page start.
                            streamReader.resetPeekPosition();
                            final long targetGranule = this.targetGranule;
                            final long granulePosition = oggPageHeader.granulePosition;
                            final long granuleDistance = targetGranule - granulePosition;
                            final int pageSize = oggPageHeader.headerSize + oggPageHeader.bodySize;
                            // A target from 0 up to 72000 granules past this page ends bisection;
                            // the linear scan covers the rest.
                            if (0L <= granuleDistance && granuleDistance < 72000L) {
                                nextPosition = -1L;
                            }
                            else {
                                // A page past the target caps the upper bound at its start;
                                // otherwise the lower bound moves to just after the page.
                                if (granuleDistance < 0L) {
                                    this.upperBound = position;
                                    this.upperGranule = granulePosition;
                                }
                                else {
                                    this.lowerBound = streamReader.getPosition() + pageSize;
                                    this.lowerGranule = oggPageHeader.granulePosition;
                                }
                                final long upperBound = this.upperBound;
                                nextPosition = this.lowerBound;
                                // Below 100000 bytes the range collapses onto lowerBound, so the
                                // next call sees equal bounds and switches to the linear scan from
                                // there.
                                if (upperBound - nextPosition < 100000L) {
                                    this.upperBound = nextPosition;
                                }
                                else {
                                    // step back over the page just read, twice when seeking backwards
                                    final long offset = pageSize * ((granuleDistance <= 0L) ? 2L : 1L);
                                    final long estimateBase = streamReader.getPosition() - offset;
                                    final long upperBound2 = this.upperBound;
                                    final long lowerBound = this.lowerBound;
                                    // Interpolates: the byte range times the granule distance over
                                    // the granule range, added to the stepped-back position,
                                    // clamped to [lowerBound, upperBound - 1]. E.g. 1,000,000
                                    // bytes over 480,000 granules with distance 96,000 lands
                                    // 200,000 bytes past estimateBase.
                                    nextPosition = ChannelMasks.clamp((upperBound2 - lowerBound) * granuleDistance / (this.upperGranule - this.lowerGranule) + estimateBase, lowerBound, upperBound2 - 1L);
                                }
                            }
                        }
                    }
                    // A position other than -1 ends this call; the next call keeps bisecting from
                    // it.
                    if (nextPosition != -1L) {
                        return nextPosition;
                    }
                    this.state = 3;
                }
                while (true) {
                    oggPageHeader.skipToNextPage(streamReader, -1L);
                    oggPageHeader.populate(streamReader, false);
                    // The first page past the target is left unconsumed. The result is offset by 2
                    // so any non-negative lowerGranule gives at most -2, distinct from state 4's
                    // -1.
                    if (oggPageHeader.granulePosition > this.targetGranule) {
                        streamReader.resetPeekPosition();
                        this.state = 4;
                        return -(this.lowerGranule + 2L);
                    }
                    // The page is consumed, and the bounds advance to the end of the last page
                    // still at or before the target.
                    streamReader.skipPeekFully(oggPageHeader.headerSize + oggPageHeader.bodySize);
                    this.lowerBound = streamReader.getPosition();
                    this.lowerGranule = oggPageHeader.granulePosition;
                }
            }
        }
        else {
            final long position = this.firstPagePosition = streamReader.getPosition();
            this.state = 1;
            // Jumps 65307 bytes before the end when that is past the first page; otherwise the
            // scan runs on from here.
            final long lastPageSearchPosition = endPosition - 65307L;
            if (lastPageSearchPosition > position) {
                return lastPageSearchPosition;
            }
        }
        // The header is cleared so no values from an earlier page are read as the first page
        // scanned.
        oggPageHeader.type = 0;
        oggPageHeader.granulePosition = 0L;
        oggPageHeader.pageSegmentCount = 0;
        oggPageHeader.headerSize = 0;
        oggPageHeader.bodySize = 0;
        if (oggPageHeader.skipToNextPage(streamReader, -1L)) {
            oggPageHeader.populate(streamReader, false);
            streamReader.skipPeekFully(oggPageHeader.headerSize + oggPageHeader.bodySize);
            long granulePosition = oggPageHeader.granulePosition;
            // Pages are skipped until one has bit 0x4 set in its type, no further page is found,
            // the end position is reached or a header fails to populate; the granule of the last
            // page taken becomes the total.
            while ((oggPageHeader.type & 0x4) != 0x4 && oggPageHeader.skipToNextPage(streamReader, -1L) && streamReader.getPosition() < endPosition && oggPageHeader.populate(streamReader, true)) {
                final int pageSize = oggPageHeader.headerSize + oggPageHeader.bodySize;
                try {
                    streamReader.skipPeekFully(pageSize);
                }
                catch (final EOFException ex) {
                    // A truncated last page stops the scan, keeping the previous page's granule.
                    break;
                }
                granulePosition = oggPageHeader.granulePosition;
            }
            this.totalGranules = granulePosition;
            this.state = 4;
            // Returns the first page position, found in state 0, as the next position.
            return this.firstPagePosition;
        }
        MultiHandler.throwEndOfStream();
        return 0L;
    }
    
    @Override
    public final SeekMapSource2 getTimeout() {
        SeekMapSource2 seekMapSource2;
        // A zero total means the stream length is unknown, so no seek map is offered.
        if (this.totalGranules != 0L) {
            seekMapSource2 = new OggSeekMap(this);
        }
        else {
            seekMapSource2 = null;
        }
        return seekMapSource2;
    }
    
    @Override
    public final void setPosition(final long n) {
        // The target is clamped into [0, totalGranules - 1]; with 1000 granules a request for 5000
        // becomes 999. Bounds reset to the full byte and granule range.
        this.targetGranule = ChannelMasks.clamp(n, 0L, this.totalGranules - 1L);
        this.state = 2;
        this.lowerBound = this.startPosition;
        this.upperBound = this.endPosition;
        this.lowerGranule = 0L;
        this.upperGranule = this.totalGranules;
    }
}
