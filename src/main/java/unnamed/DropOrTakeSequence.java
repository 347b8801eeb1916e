/*
 * Folds drop and take calls on an existing drop or take into a single wrapper or a
 * SubRangeSequence over the original source, rather than stacking wrappers.
 */
package unnamed;

import java.util.Iterator;

/**
 * Sequence that either drops (kind 0) or takes (kind 1) the first {@code count} items of its source.
 */
public final class DropOrTakeSequence implements ItemSequence, DropTakeSource {
    public final int kind;
    public final ItemSequence source;
    public final int count;

    /**
     * A negative count is rejected for either kind; a count of 0 is allowed.
     */
    public DropOrTakeSequence(ItemSequence source, int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.source = source;
                this.count = count;
                if (count < 0) {
                    MultiHandler.throwIllegalArgumentFor(StringUtils.concat("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                return;
            default:
                source.getClass();
                this.source = source;
                this.count = count;
                if (count < 0) {
                    MultiHandler.throwIllegalArgumentFor(StringUtils.concat("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final ItemSequence drop(int i) {
        switch (this.kind) {
            case 0: {
                int total = this.count + i;
                // Drop 3 then drop 2 becomes drop 5 on the source. If the sum overflows to a
                // negative value, this sequence is wrapped instead.
                return total < 0 ? new DropOrTakeSequence(this, i, 0) : new DropOrTakeSequence(this.source, total, 0);
            }
            default:
                // After take 5, drop 2 gives source items 2 to 4, while drop 5 or more gives an
                // empty sequence.
                return i >= this.count ? EmptyItemSequence.INSTANCE : new SubRangeSequence(this.source, i, this.count);
        }
    }

    @Override
    public final ItemSequence take(int i) {
        switch (this.kind) {
            case 0: {
                int end = this.count + i;
                // Drop 2 then take 3 gives SubRangeSequence(source, 2, 5); an end that overflows
                // falls back to wrapping this.
                return end < 0 ? new DropOrTakeSequence(this, i, 1) : new SubRangeSequence(this.source, this.count, end);
            }
            default:
                // The smaller count wins: take 5 then take 3 becomes take 3, while take 5 then
                // take 8 returns this unchanged.
                return i < this.count ? new DropOrTakeSequence(this.source, i, 1) : this;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new DropIterator(this);
            default:
                return new TakeIterator(this);
        }
    }

}
