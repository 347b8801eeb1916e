/*
 * Pool of 65536-byte MemoryChunks in which every method that touches the counters is synchronized
 * on the instance. availableArray works as a stack of stored chunks whose top sits at index
 * availableCount - 1. obtain pops from it or creates a new chunk, and either way raises
 * allocatedCount by one. Lowering the target size through setTargetBufferSize calls trim, which
 * discards stored chunks beyond the number still wanted.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultAllocator implements AllocationStats {
    public int targetSize;
    public int allocatedCount;
    public final boolean enabled;
    public final int allocationLength;
    public int availableCount;
    public MemoryChunk[] availableArray;

    public DefaultAllocator() {
        this.enabled = true;
        this.allocationLength = 65536;
        this.availableCount = 0;
        this.availableArray = new MemoryChunk[100];
    }

    public final synchronized MemoryChunk obtain() {
        this.allocatedCount++;
        int i = this.availableCount;
        if (i > 0) {
            MemoryChunk[] allocationArr = this.availableArray;
            int i2 = i - 1;
            this.availableCount = i2;
            MemoryChunk buffer = allocationArr[i2];
            // Clearing the slot means the pool array no longer holds the chunk it just handed out.
            allocationArr[i2] = null;
            return buffer;
        }
        MemoryChunk buffer2 = new MemoryChunk(new byte[this.allocationLength], 0);
        int i3 = this.allocatedCount;
        MemoryChunk[] allocationArr2 = this.availableArray;
        // Doubling keeps the array at least as long as allocatedCount: the 101st chunk handed out
        // grows 100 slots to 200.
        if (i3 > allocationArr2.length) {
            this.availableArray = Arrays.copyOf(allocationArr2, allocationArr2.length * 2);
        }
        return buffer2;
    }

    public final synchronized void trim() {
        // The number of chunks to keep is ChannelMasks.ceilDivide(targetSize, allocationLength)
        // minus allocatedCount, floored at 0. If that comes to 3 while 5 chunks are stored, slots
        // 3 and 4 are nulled and availableCount becomes 3. A keep count at or above availableCount
        // changes nothing.
        int max = Math.max(0, ChannelMasks.ceilDivide(this.targetSize, this.allocationLength) - this.allocatedCount);
        int i = this.availableCount;
        if (max >= i) {
            return;
        }
        Arrays.fill(this.availableArray, max, i, (Object) null);
        this.availableCount = max;
    }

    @Override
    public int getIndividualAllocationLength() {
        return this.allocationLength;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * this.allocationLength;
    }

    public synchronized void setTargetBufferSize(int i) {
        // Trims only when the target shrinks. Raising the target or setting the same value leaves
        // the stored chunks as they are.
        boolean z = i < this.targetSize;
        this.targetSize = i;
        if (z) {
            trim();
        }
    }
}
