/*
 * Single-slot cursor: accept claims a range's offset only while no position is held, lowering the
 * range's minOffset if needed. takeRange hands the held position to the range's continuations and
 * clears the slot for reuse.
 */
package unnamed;

public final class RangeCursor extends Cursor {

    /**
     * -1 means empty; any value of 0 or more makes accept refuse.
     */
    public long position = -1L;
    public SuspendedWaiter buffer;

    @Override
    public final boolean accept(Range range) {
        var r = ((RangeSegment)range);
        var offset = r.offset;

        if (position >= 0L) {
            return false;
        } else {
            if (offset < r.minOffset) {
                r.minOffset = offset;
            }

            position = offset;
            return true;
        }
    }

    @Override
    public final Continuation2[] takeRange(Range range) {
        RangeSegment r = ((RangeSegment)range);
        var resultPos = this.position;
        // The slot is reset before the continuations are built, so the cursor is free again even
        // though the old position is still passed on.
        this.position = -1L;
        this.buffer = null;

        return r.toContinuations(resultPos);
    }

}
