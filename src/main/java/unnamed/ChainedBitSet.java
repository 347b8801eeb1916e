/*
 * Growable bit list stored as a chain of 64-bit buckets, where index i lives in bucket i/64 at bit
 * i%64. Besides set, clear and read, it supports list-style insert and remove, which shift every
 * higher bit by one place across bucket boundaries. countBitsBelow gives the number of set bits
 * under an index. Reads, inserts, removes and sets past the end append buckets as needed; clears
 * do not.
 */
package unnamed;

public final class ChainedBitSet {
    /**
     * Bit k here is list index k plus 64 times this bucket's depth in the chain.
     */
    public long bits;
    public ChainedBitSet next = null;

    public ChainedBitSet() {
        this.bits = 0;
    }

    /**
     * Appends one empty bucket only when none follows yet.
     */
    public final void ensureNext() {
        if (this.next == null) {
            ChainedBitSet bucket = new ChainedBitSet();
            this.next = bucket;
        }
    }

    public final void clearAll() {
        this.bits = 0;
        ChainedBitSet bucket = this.next;
        if (bucket != null) {
            bucket.clearAll();
        }
    }

    public final void clearBit(int i) {
        if (i >= 64) {
            ChainedBitSet bucket = this.next;
            if (bucket != null) {
                bucket.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Counts set bits with index below i; e.g. bits 0b1011 and i = 2 give bitCount(0b1011 & 0b11)
     * = 2.
     */
    public final int countBitsBelow(int i) {
        ChainedBitSet bucket = this.next;
        if (bucket == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1));
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        } else {
            return bucket.countBitsBelow(i - 64) + Long.bitCount(this.bits);
        }
    }

    public final boolean getBit(int i) {
        if (i >= 64) {
            ensureNext();
            return this.next.getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    public final void insertBit(int i, boolean z) {
        boolean x = false;
        if (i >= 64) {
            ensureNext();
            this.next.insertBit(i - 64, z);
            return;
        }
        // Records whether bit 63 is set, because the shift below pushes it out of this bucket.
        long last = 0x8000000000000000L;
        if ((this.bits & last) != 0) {
            x = true;
        }
        long mask = (1L << i) - 1;
        // Bits at i and above move up one place and lower bits stay; e.g. bits 0b101, i = 1:
        // (0b100 << 1) | 0b1 = 0b1001, then bit 1 takes z.
        this.bits = ((this.bits & (~mask)) << 1) | (this.bits & mask);
        if (z) {
            set(i);
        } else {
            clearBit(i);
        }
        // The bit shifted out of the top moves into the next bucket.
        if (x || this.next != null) {
            // A following bucket must shift even when the carried bit is 0, so that its own bits
            // stay aligned.
            ensureNext();
            this.next.insertBit(0, x);
        }
    }

    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return this.next.removeBit(i - 64);
        }
        long mask = 1L << i;
        long value = this.bits;
        boolean val = (value & mask) != 0;
        long value2 = value & (~mask);
        this.bits = value2;
        long mask2 = mask - 1;
        // Because bit i is already cleared, the rotation wraps a 0 into bit 63 and acts as a plain
        // shift right of the upper part.
        this.bits = (value2 & mask2) | Long.rotateRight(value2 &(~mask2), 1);
        ChainedBitSet local = this.next;
        if (local != null) {
            // Pulls the next bucket's first bit into bit 63, then removes it there so that bucket
            // shifts down as well.
            if (local.getBit(0)) {
                set(63);
            }
            this.next.removeBit(0);
        }
        return val;
    }

    public void set(int i) {
        if (i >= 64) {
            ensureNext();
            this.next.set(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    @Override
    public final String toString() {
        if (this.next == null) {
            return Long.toBinaryString(this.bits);
        }
        // Prints the farthest bucket first, so higher indexes sit on the left, with xx between
        // buckets and leading zeros of each bucket dropped.
        return this.next.toString() + "xx" + Long.toBinaryString(this.bits);
    }
}
