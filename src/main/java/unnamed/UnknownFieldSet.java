/*
 * Stores protobuf fields that a message schema did not recognize, as parallel tag and value
 * arrays, and writes or sizes them in wire format. storeField appends fields and grows the arrays
 * through ensureCapacity; on an immutable set it calls Assertions.fail instead. writeTo and
 * getSerializedSize both split each tag into field number and wire type and dispatch on the type,
 * handling nested groups recursively. The computed size is cached in memoizedSize, and equals and
 * hashCode look only at the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Empty and immutable, and shared by all callers, so storeField on it reaches the failure
     * path.
     */
    public static final UnknownFieldSet defaultInstance = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of stored entries; array slots at and beyond this index are spare capacity.
     */
    public int count;
    public boolean mutable;
    /**
     * A value of -1 means no size has been computed yet. Both size methods read and store their
     * result here.
     */
    public int memoizedSize = -1;
    /**
     * Raw tags, each being the field number shifted left by three with the wire type in the low
     * bits, index-aligned with values.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newMutableInstance() {
        // Starts mutable, with room for eight entries.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public static UnknownFieldSet getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Grows only when minCapacity exceeds the current length: to 1.5 times count if that is
     * enough, otherwise to minCapacity, and never below 8. For example, count 8, length 8 and
     * minCapacity 9 give 8/2+8 = 12, so both arrays are copied to length 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grownCapacity = currentCount / 2 + currentCount;
            if (grownCapacity >= minCapacity) {
                minCapacity = grownCapacity;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            // Both arrays get the same new length so that tags and values stay index-aligned.
            this.tags = Arrays.copyOf(currentTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    /**
     * Appends in insertion order and keeps duplicate tags as separate entries, so writeTo emits
     * them in the order stored.
     */
    public final void storeField(int tag, Object value) {
        if (!this.mutable) {
            // An immutable set, such as the default instance, stores nothing here.
            Assertions.fail();
            return;
        }
        // Must run before the writes below, because index count may equal the array length.
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int index = this.count;
        currentTags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void writeTo(MessageSink messageSink) throws SerializationException {
        // An empty set writes nothing.
        if (this.count != 0) {
            messageSink.getClass();
            CodedOutputWriter2 output = messageSink.output;
            SortOrder sortOrder = SortOrder.ASCENDING;
            int i = 0;
            while (i < this.count) {
                int tag = this.tags[i];
                Object value = this.values[i];
                // A tag holds the field number in its upper bits and the wire type in the lowest three.
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    // Wire type 0 is a varint; the value must be a Long, or the cast throws.
                    output.writeUInt64(fieldNumber, ((Long) value).longValue());
                } else if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                // Wire types 4, 6 and 7 end up here, and no later entry gets
                                // written.
                                KindedDispatcher.throwRuntimeCause(new InvalidWireException("Protocol message tag had invalid wire type."));
                                return;
                            }
                            // Wire type 5 writes a 32-bit fixed value taken from an Integer.
                            output.writeFixed32(fieldNumber, ((Integer) value).intValue());
                        } else {
                            SortOrder sortOrder2 = SortOrder.ASCENDING;
                            // Groups are framed by a start tag (3) and an end tag (4).
                            output.writeTag(fieldNumber, 3);
                            ((UnknownFieldSet) value).writeTo(messageSink);
                            // The nested set writes its own entries through the same sink, between
                            // the start and end tags.
                            output.writeTag(fieldNumber, 4);
                        }
                    } else {
                        // Wire type 2 writes length-delimited bytes through the sink rather than
                        // the raw output.
                        messageSink.writeBytes(fieldNumber, (ByteString2) value);
                    }
                } else {
                    // Wire type 1 writes a 64-bit fixed value taken from a Long.
                    output.writeFixed64(fieldNumber, ((Long) value).longValue());
                }
                i++;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int size = this.count;
        if (size == other.count) {
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < size; i++) {
                if (ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int i = 0; i < valueCount; i++) {
                if (!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Adds up the tag size plus the payload size of each entry and caches the total. For example,
     * one varint entry with field number 1 and value 300 costs 1 tag byte plus 2 varint bytes, so
     * 3.
     */
    public int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object value = this.values[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long longValue = ((Long) value).longValue();
                total += CodedOutputWriter2.computeTagSize(fieldNumber) + CodedOutputWriter2.computeUInt64SizeNoTag(longValue);
            } else if (wireType == 1) {
                ((Long) value).getClass();
                // A fixed 64-bit payload always takes 8 bytes. The cast and the getClass call
                // still fail on a wrong type or a null value.
                total += CodedOutputWriter2.computeTagSize(fieldNumber) + 8;
            } else if (wireType == 2) {
                total += CodedOutputWriter2.computeBytesSize(fieldNumber, (ByteString2) value);
            } else if (wireType == 3) {
                // A group carries both a start and an end tag.
                total += (CodedOutputWriter2.computeTagSize(fieldNumber) * 2) + ((UnknownFieldSet) value).getSerializedSize();
            } else if (wireType == 5) {
                ((Integer) value).getClass();
                // A fixed 32-bit payload always takes 4 bytes.
                total += CodedOutputWriter2.computeTagSize(fieldNumber) + 4;
            } else {
                KindedDispatcher.throwIllegalStateCause(new InvalidWireException("Protocol message tag had invalid wire type."));
                // If the throw helper returns, the method yields 0 and leaves the cache unset.
                return 0;
            }
        }
        this.memoizedSize = total;
        return total;
    }

    /**
     * Sizes the set in MessageSet layout: every value must be a ByteString2, and each tag's upper
     * bits are the type id. It shares memoizedSize with getSerializedSize, so a cached result from
     * either method is returned by both.
     */
    public int getSerializedSizeAsMessageSet() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        // Each entry also counts the start and end tags of the field-1 group around those two
        // fields.
        for (int i = 0; i < this.count; i++) {
            // Each entry is an item group holding the type id (field 2) and the message bytes (field 3).
            total += CodedOutputWriter2.computeBytesSize(3, (ByteString2) this.values[i]) + CodedOutputWriter2.computeUInt32SizeNoTag(this.tags[i] >>> 3) + CodedOutputWriter2.computeTagSize(2) + (CodedOutputWriter2.computeTagSize(1) * 2);
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final int hashCode() {
        int base = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = (tagsHash + base) * 31;
        Object[] ownValues = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
        }
        return valuesHash + combined;
    }
}
