/*
 * Maps int keys to int values through parallel keys and values arrays. A metadata array packs one
 * control byte per slot, eight per long, and a byte below 128 marks a filled slot. findIndex
 * probes group by group; get uses it, and equals uses it on the other map. equals, hashCode and
 * toString scan every group in slot order instead. None of the shown methods change any field.
 */
package unnamed;

public abstract class IntToIntMap {
    public static void getKeys$annotations() {
    }

    public static void getMetadata$annotations() {
    }

    public static void getValues$annotations() {
    }

    public static void get_capacity$collection$annotations() {
    }

    public static void get_size$collection$annotations() {
    }

    /**
     * Used as a bit mask in findIndex, so indices wrap correctly only when all its low bits are
     * set, as with 7 or 15.
     */
    public int capacity;
    public int[] keys;
    public long[] metadata;
    public int size;
    public int[] values;

    // Open-addressing probe over groups of 8 metadata bytes; returns the slot of the key or -1.
    public final int findIndex(int key) {
        // Only the 7 low bits of the mixed hash are compared against control bytes; the remaining
        // bits choose the first probe slot.
        int hash = Integer.hashCode(key) * -862048943;
        int mixed = hash ^ (hash << 16);
        int lowBits = mixed & 127;
        int capacity = this.capacity;
        int probeOffset = (mixed >>> 7) & capacity;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int wordIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            long low = metadata[wordIndex] >>> bitOffset;
            // Reads the 8 bytes starting at probeOffset, which may span two longs. When bitOffset
            // is 0, the mask is zero so the next word is not ORed in. For probeOffset 13, the word
            // is 1 and bitOffset is 40, so three bytes come from word 1 and five from word 2. This
            // means metadata must hold one extra word past the last slot.
            long group = ((metadata[wordIndex + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63)) | low;
            long matches = (lowBits * 72340172838076673L) ^ group;
            for (long bits = (~matches) & (matches - 72340172838076673L) & (-9187201950435737472L); bits != 0; bits &= bits - 1) {
                // Each flagged byte is a candidate slot, and only an equal key confirms a hit.
                int slot = ((Long.numberOfTrailingZeros(bits) >> 3) + probeOffset) & capacity;
                if (this.keys[slot] == key) {
                    return slot;
                }
            }
            // Probing stops at the first group that contains an empty slot, which is how lookups
            // of absent keys end.
            if ((group & (~group << 6) & (-9187201950435737472L)) != 0) {
                return -1;
            }
            // The step grows by 8 each round, 8 then 16 then 24, so successive groups are spread
            // further apart.
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & capacity;
        }
    }

    public final int get(int key) {
        int findIndex = findIndex(key);
        // An absent key yields -1; use findIndex to tell absence apart from a stored -1.
        if (findIndex >= 0) {
            return this.values[findIndex];
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntToIntMap)) {
            return false;
        }
        IntToIntMap other = (IntToIntMap) obj;
        // Equal sizes plus every entry here being found with the same value in other is enough to
        // prove equality.
        if (other.getSize() != getSize()) {
            return false;
        }
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // Groups with no filled slot are skipped entirely.
                if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // The slot count is 8 for every group before lastGroup and 7 for the last one.
                    // For example, a metadata length of 3 scans 8 slots of group 0 and 7 of group
                    // 1.
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                        if ((group & 255) < 128) {
                            int slot = (groupIndex << 3) + slotInGroup;
                            int key = keys[slot];
                            int value = values[slot];
                            int otherIndex = other.findIndex(key);
                            if (otherIndex < 0 || value != other.values[otherIndex]) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastGroup) {
                    return true;
                }
                groupIndex++;
            }
        } else {
            return true;
        }
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return 0;
        }
        int groupIndex = 0;
        int hash = 0;
        while (true) {
            long group = metadata[groupIndex];
            if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                    if ((group & 255) < 128) {
                        int slot = (groupIndex << 3) + slotInGroup;
                        // The sum is order-independent, so equal maps get equal hashes whatever
                        // their slot layout.
                        hash += Integer.hashCode(values[slot]) ^ Integer.hashCode(keys[slot]);
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    break;
                }
            }
            if (groupIndex == lastGroup) {
                break;
            }
            groupIndex++;
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long group = metadata[groupIndex];
                if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                        if ((group & 255) < 128) {
                            int slot = (groupIndex << 3) + slotInGroup;
                            int key = keys[slot];
                            int value = values[slot];
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // Comparing the written count with size drops the trailing separator:
                            // two entries print as {1=2, 3=4}. Entries appear in slot order, not
                            // in insertion order.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
