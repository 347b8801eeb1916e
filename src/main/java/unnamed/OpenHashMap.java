/*
 * Open-addressing hash map that keeps slot states in a long array of control bytes, eight per
 * word, with keys and values in parallel arrays. A key's mixed hash splits into a primary part,
 * which picks where probing starts, and a seven-bit tag stored in the control byte of a full slot.
 * Probes read eight control bytes at once and jump by growing multiples of eight. findOrInsert
 * locates or reserves a slot and put fills it. growthLeft counts how many empty slots may still be
 * claimed before findOrInsert must rehash in place or grow.
 */
package unnamed;

import java.util.Arrays;

public final class OpenHashMap extends SlotTable {
    /**
     * Number of empty slots that may still be claimed before a reorganization. Claiming a deleted
     * slot does not reduce it.
     */
    public int growthLeft;

    public OpenHashMap() {
        this(6);
    }

    public OpenHashMap(int initialCapacity) {
        // The map starts from the shared empty arrays with size 0, which allocate's growthLeft
        // formula then reads.
        this.control = SlotTables.EMPTY_CONTROL;
        this.keys = EmptyArrays.OBJECTS;
        this.values = EmptyArrays.OBJECTS;
        // Zero is accepted; only a negative request takes the error path.
        if (initialCapacity >= 0) {
            allocate(SlotTables.capacityForSize(initialCapacity));
        } else {
            MultiHandler.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
    }

    /**
     * Empties the map but keeps its capacity. Every control byte returns to empty, the sentinel is
     * restored, key and value slots are nulled, and growthLeft is reset to the full budget.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        // The shared empty control array is never written, so a zero-capacity map skips this step.
        if (control != SlotTables.EMPTY_CONTROL) {
            ArrayUtils.fill(control, -9187201950435737472L);
            // restore the sentinel byte after the last slot
            long[] sentinelControl = this.control;
            int capacity = this.capacityMask;
            int wordIndex = capacity >> 3;
            long word = sentinelControl[wordIndex];
            // capacityMask is also the sentinel's byte index. For example, mask 15 gives word 1
            // and shift 56, which is the top byte of word 1.
            long sentinelMask = 255L << ((capacity & 7) << 3);
            sentinelControl[wordIndex] = (word & ~sentinelMask) | sentinelMask;
        }
        ArrayUtils.fillRange(this.values, 0, this.capacityMask, null);
        ArrayUtils.fillRange(this.keys, 0, this.capacityMask, null);
        this.growthLeft = SlotTables.maxGrowth(getCapacity()) - this.size;
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence for a primary hash. The loop
     * has no other exit, so callers must ensure that a free slot exists.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacityMask;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            // eight control bytes starting at the probe position
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            long shifted = (~group) << 7;
            // A byte is free when its high bit is set and its low bit is clear. Empty (128) and
            // deleted (254) pass this test. Tags below 128 and the sentinel (255) fail it.
            long freeBits = (group & shifted) & -9187201950435737472L;
            if (freeBits != 0) {
                // The lowest flagged bit gives the byte offset. For example, a flag in byte 3
                // yields slot probe+3, wrapped by the mask.
                return (probe + (Long.numberOfTrailingZeros(freeBits) >> 3)) & mask;
            }
            // Steps of 8, 16, 24 and so on form a triangular walk over groups.
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Returns the slot index if the key is present. Otherwise it returns the complement of a newly
     * reserved slot whose control byte already holds the tag, and the caller must then store the
     * key and value. Reserving may first rehash or grow the table, which moves existing entries.
     */
    public final int findOrInsert(Object key) {
        int scrambled = (key != null ? key.hashCode() : 0) * -862048943;
        // The shift-xor spreads low bits upward before the split. The top 25 bits choose the probe
        // start and the low 7 bits form the tag.
        int hash = scrambled ^ (scrambled << 16);
        int primaryHash = hash >>> 7;
        int tag = hash & 0x7f;
        int mask = this.capacityMask;
        int probe = primaryHash & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            long tagBits = tag;
            // bytes of the group that equal the tag become zero
            long matches = group ^ (tagBits * 72340172838076673L);
            // Distinct keys can share a tag, so each flagged byte is checked with areEqual against
            // the stored key. candidates &= candidates - 1 drops the lowest flag.
            for (long candidates = (~matches) & (matches - 72340172838076673L) & -9187201950435737472L; candidates != 0; candidates &= candidates - 1) {
                int slot = (probe + (Long.numberOfTrailingZeros(candidates) >> 3)) & mask;
                if (DateUtils3.areEqual(this.keys[slot], key)) {
                    return slot;
                }
            }
            // an empty slot in the group ends the probe: the key is absent
            if ((((~group) << 6) & group & -9187201950435737472L) != 0) {
                int target = findEmptySlot(primaryHash);
                // Reusing a deleted slot costs nothing from the budget. The table is reorganized
                // only when the budget is spent and the chosen slot is empty.
                if (this.growthLeft == 0 && ((this.control[target >> 3] >> ((target & 7) << 3)) & 255L) != 254L) {
                    int currentCapacity = this.capacityMask;
                    // An in-place rehash needs a mask above 8 and a size of at most 25/32 of the
                    // mask. For example, mask 63 allows up to 49 entries, since 49*32=1568 ≤
                    // 63*25=1575, while 50*32=1600 does not.
                    if (currentCapacity > 8 && Long.compareUnsigned(this.size * 32L, currentCapacity * 25L) <= 0) {
                        // enough deleted slots: rehash in place instead of growing
                        long[] rehashControl = this.control;
                        int rehashCapacity = this.capacityMask;
                        Object[] rehashKeys = this.keys;
                        Object[] rehashValues = this.values;
                        int wordCount = (rehashCapacity + 7) >> 3;
                        for (int word = 0; word < wordCount; word++) {
                            long fullBits = rehashControl[word] & -9187201950435737472L;
                            // full slots become deleted, deleted and empty slots become empty
                            rehashControl[word] = -72340172838076674L & ((~fullBits) + (fullBits >>> 7));
                        }
                        // The last word mirrors slots 0-6 and the top byte of the word before it
                        // is the sentinel. Both are rewritten because the bulk update above
                        // changed them.
                        int lastIndex = ArrayUtils.lastIndex(rehashControl);
                        int beforeLast = lastIndex - 1;
                        rehashControl[beforeLast] = (rehashControl[beforeLast] & 72057594037927935L) | 0xff00000000000000L;
                        rehashControl[lastIndex] = rehashControl[0];
                        int index = 0;
                        // After the bulk update, slots marked deleted are exactly the entries
                        // still to be placed, so every other state is skipped.
                        while (index != rehashCapacity) {
                            int indexWord = index >> 3;
                            long indexBits = rehashControl[indexWord];
                            int indexShift = (index & 7) << 3;
                            long state = (indexBits >> indexShift) & 255L;
                            if (state == 128L || state != 254L) {
                                index++;
                                continue;
                            }
                            Object movedKey = rehashKeys[index];
                            int movedScrambled = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                            int movedHash = movedScrambled ^ (movedScrambled << 16);
                            int movedPrimary = movedHash >>> 7;
                            int newSlot = findEmptySlot(movedPrimary);
                            int probeStart = movedPrimary & rehashCapacity;
                            // When the new slot and the current slot fall in the same eight-slot
                            // window from the probe start, a lookup finds the entry in either
                            // place, so it stays put.
                            if (((newSlot - probeStart) & rehashCapacity) / 8 == ((index - probeStart) & rehashCapacity) / 8) {
                                // already in the right group: only restore its tag
                                rehashControl[indexWord] = ((long) (movedHash & 0x7f) << indexShift) | (rehashControl[indexWord] & ~(255L << indexShift));
                                rehashControl[rehashControl.length - 1] = rehashControl[0];
                                index++;
                                continue;
                            }
                            int newWord = newSlot >> 3;
                            long newBits = rehashControl[newWord];
                            int newShift = (newSlot & 7) << 3;
                            if (((newBits >> newShift) & 255L) == 128L) {
                                rehashControl[newWord] = (~(255L << newShift) & newBits) | ((long) (movedHash & 0x7f) << newShift);
                                rehashControl[indexWord] = (rehashControl[indexWord] & ~(255L << indexShift)) | (128L << indexShift);
                                rehashKeys[newSlot] = rehashKeys[index];
                                rehashKeys[index] = null;
                                rehashValues[newSlot] = rehashValues[index];
                                rehashValues[index] = null;
                            } else {
                                // target still holds an unplaced entry: swap and revisit this slot
                                rehashControl[newWord] = ((long) (movedHash & 0x7f) << newShift) | (~(255L << newShift) & newBits);
                                Object swappedKey = rehashKeys[newSlot];
                                rehashKeys[newSlot] = rehashKeys[index];
                                rehashKeys[index] = swappedKey;
                                Object swappedValue = rehashValues[newSlot];
                                rehashValues[newSlot] = rehashValues[index];
                                rehashValues[index] = swappedValue;
                                // Together with the index++ below, this revisits the same slot,
                                // which now holds the swapped-in entry.
                                index--;
                            }
                            rehashControl[rehashControl.length - 1] = rehashControl[0];
                            index++;
                        }
                        // Deleted markers are gone after the rehash, so the budget is recomputed
                        // from the live size alone.
                        this.growthLeft = SlotTables.maxGrowth(getCapacity()) - this.size;
                    } else {
                        // Grow: allocate a larger table, then reinsert every full slot (byte below
                        // 128) by its hash, dropping old deleted markers. No equality checks are
                        // needed because stored keys are already distinct.
                        int newCapacity = SlotTables.nextCapacity(this.capacityMask);
                        long[] oldControl = this.control;
                        Object[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldCapacity = this.capacityMask;
                        allocate(newCapacity);
                        long[] newControl = this.control;
                        Object[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newMask = this.capacityMask;
                        for (int oldSlot = 0; oldSlot < oldCapacity; oldSlot++) {
                            if (((oldControl[oldSlot >> 3] >> ((oldSlot & 7) << 3)) & 255L) < 128L) {
                                Object oldKey = oldKeys[oldSlot];
                                int keyScrambled = (oldKey != null ? oldKey.hashCode() : 0) * -862048943;
                                int keyHash = keyScrambled ^ (keyScrambled << 16);
                                int newSlot = findEmptySlot(keyHash >>> 7);
                                int newWordIndex = newSlot >> 3;
                                int newShift = (newSlot & 7) << 3;
                                newControl[(((newSlot - 7) & newMask) + (newMask & 7)) >> 3] = newControl[newWordIndex] = (newControl[newWordIndex] & ~(255L << newShift))
                                        | ((long) (keyHash & 0x7f) << newShift);
                                newKeys[newSlot] = oldKey;
                                newValues[newSlot] = oldValues[oldSlot];
                            }
                        }
                    }
                    // Both paths move slots, so the insert position is searched again.
                    target = findEmptySlot(primaryHash);
                }
                this.size++;
                int remaining = this.growthLeft;
                long[] insertControl = this.control;
                int targetWord = target >> 3;
                long targetBits = insertControl[targetWord];
                int targetShift = (target & 7) << 3;
                // The budget drops only when the claimed slot was empty.
                this.growthLeft = remaining - (((targetBits >> targetShift) & 255L) == 128L ? 1 : 0);
                int insertMask = this.capacityMask;
                // The second index writes the mirrored copy for slots 0-6. With mask 15, slot 2 is
                // also written at byte 18 (word 2), while slots from 7 upward just rewrite their
                // own word.
                insertControl[(((target - 7) & insertMask) + (insertMask & 7)) >> 3] = insertControl[targetWord] = (targetBits & ~(255L << targetShift)) | (tagBits << targetShift);
                // The complement keeps the result negative: slot 5 is returned as -6, and put
                // turns it back into 5.
                return ~target;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Sets capacityMask to the normalized slot count, which is at least 7 for any positive request
     * and 0 otherwise. It builds an all-empty control array with the sentinel and fresh key and
     * value arrays. It copies no entries and keeps size unchanged.
     */
    public final void allocate(int capacity) {
        Object[] empty = EmptyArrays.OBJECTS;
        int normalized;
        if (capacity > 0) {
            normalized = Math.max(7, SlotTables.normalizeCapacity(capacity));
        } else {
            normalized = 0;
        }
        this.capacityMask = normalized;
        long[] control;
        if (normalized == 0) {
            control = SlotTables.EMPTY_CONTROL;
        } else {
            // The count rounds up past the sentinel and mirror bytes. For example, 7 gives 2 words
            // and 15 gives 3.
            int wordCount = ((normalized + 15) & (-8)) >> 3;
            control = new long[wordCount];
            Arrays.fill(control, 0, wordCount, -9187201950435737472L);
            int sentinelWord = normalized >> 3;
            long word = control[sentinelWord];
            long sentinelMask = 255L << ((normalized & 7) << 3);
            control[sentinelWord] = (word & ~sentinelMask) | sentinelMask;
        }
        this.control = control;
        // size is kept, so during growth growthLeft is the new budget minus the entries about to
        // be reinserted.
        this.growthLeft = SlotTables.maxGrowth(getCapacity()) - this.size;
        this.keys = normalized == 0 ? empty : new Object[normalized];
        this.values = normalized != 0 ? new Object[normalized] : empty;
    }

    // removes the entry for the key and returns its value, or null if absent
    public final Object get(Object key) {
        int step = 0;
        int scrambled = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = scrambled ^ (scrambled << 16);
        int tag = hash & 0x7f;
        int mask = this.capacityMask;
        // The mask is applied at the top of each pass, so probe + step may exceed the mask here.
        int probePosition = hash >>> 7;
        while (true) {
            int probe = probePosition & mask;
            long[] control = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            long matches = (tag * 72340172838076673L) ^ group;
            long candidates = ((~matches) & (matches - 72340172838076673L)) & -9187201950435737472L;
            while (true) {
                int found;
                if (candidates != 0) {
                    found = (probe + (Long.numberOfTrailingZeros(candidates) >> 3)) & mask;
                    if (!DateUtils3.areEqual(this.keys[found], key)) {
                        candidates &= candidates - 1;
                        continue;
                    }
                } else {
                    // The search stops only at a group containing an empty byte; otherwise it
                    // moves on by the next triangular step.
                    if ((group & ((~group) << 6) & -9187201950435737472L) == 0) {
                        step += 8;
                        probePosition = probe + step;
                        break;
                    }
                    found = -1;
                }
                if (found >= 0) {
                    return removeAt(found);
                }
                return null;
            }
        }
    }

    /**
     * The caller must pass a full slot. The slot becomes deleted rather than empty, so growthLeft
     * is unchanged and later probes continue past it.
     */
    public final Object removeAt(int index) {
        this.size--;
        long[] control = this.control;
        int mask = this.capacityMask;
        int wordIndex = index >> 3;
        int shift = (index & 7) << 3;
        // mark the slot deleted, in its group and in the cloned bytes
        control[(((index - 7) & mask) + (mask & 7)) >> 3] = control[wordIndex] = (control[wordIndex] & ~(255L << shift)) | (254L << shift);
        this.keys[index] = null;
        Object[] values = this.values;
        Object value = values[index];
        values[index] = null;
        return value;
    }

    public final void put(Object key, Object value) {
        int index;
        int result = findOrInsert(key);
        // An existing key keeps its slot and gets the new value; a new key fills the slot that
        // findOrInsert reserved.
        if (result < 0) {
            index = ~result;
        } else {
            index = result;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }
}
