/*
 * Holds extension-style fields in a FieldEntryMap and writes single field values to a CodedSizes
 * stream according to their wire type. The static writeField emits a tag and then the encoding
 * that fits the value's type. makeImmutable freezes nested messages and the map's overflow maps,
 * and its flag makes any later call return at once. For an empty map, clone returns a new empty
 * instance and both size methods return 0. Equality and hashing delegate to the field map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetMessage {
    public static final int ZERO;
    public boolean immutable;

    public final FieldEntryMap fields;

    static {
        ZERO = 0;
        new FieldSetMessage(0);
    }

    public FieldSetMessage() {
        int initMarker = SortedEntryMap.INIT_MARKER;
        this.fields = new FieldEntryMap();
    }

    /**
     * The int argument is not used; this constructor builds an empty map and freezes it at once.
     */
    public FieldSetMessage(int ignored) {
        int initMarker = SortedEntryMap.INIT_MARKER;
        FieldEntryMap entryMap = new FieldEntryMap();
        this.fields = entryMap;
        makeImmutable();
        // This second call returns straight away, because the first call already set immutable.
        makeImmutable();
    }

    public static void writeField(CodedSizes codedSizes, WireFieldType fieldType, int fieldNumber, Object value) {
        // Groups have no length prefix. They are framed by a start tag (wire type 3) and an end
        // tag (wire type 4) around the nested message's bytes, so they return before the generic
        // tag written below.
        if (fieldType == WireFieldType.GROUP) {
            MessageLite2 message = (MessageLite2) value;
            codedSizes.writeFieldTag(fieldNumber, 3);
                ((GeneratedMessageBase) message).writeTo(codedSizes);
            codedSizes.writeFieldTag(fieldNumber, 4);
            return;
        }
        // Every other type writes one tag using the wire type taken from the enum, then the value
        // encoding in the switch.
        codedSizes.writeFieldTag(fieldNumber, fieldType.getWireType());
        switch (fieldType) {
            case DOUBLE:
                // doubleToRawLongBits keeps the exact bit pattern, including NaN payloads, and
                // writes it as a fixed 64-bit value.
                codedSizes.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                break;
            case FLOAT:
                codedSizes.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
                break;
            case INT64:
            case UINT64:
                // Signed and unsigned 64-bit values share the same varint path, so a negative
                // int64 takes the full varint width.
                codedSizes.writeUInt64(((Long) value).longValue());
                break;
            case INT32:
            case ENUM:
                codedSizes.writeInt32(((Integer) value).intValue());
                break;
            case FIXED64:
            case SFIXED64:
                codedSizes.writeFixed64NoTag(((Long) value).longValue());
                break;
            case FIXED32:
            case SFIXED32:
                codedSizes.writeFixed32NoTag(((Integer) value).intValue());
                break;
            case BOOL:
                // A bool is written as one raw byte, either 1 or 0.
                codedSizes.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                break;
            case GROUP:
                ((GeneratedMessageBase) ((MessageLite2) value)).writeTo(codedSizes);
                break;
            case MESSAGE:
                codedSizes.writeMessageNoTag((MessageLite2) value);
                break;
            case STRING:
                // A string already held as a ByteSequence has its bytes written unchanged instead
                // of being encoded again from a String.
                if (value instanceof ByteSequence) {
                    codedSizes.writeBytesNoTag((ByteSequence) value);
                } else {
                    codedSizes.writeStringNoTag((String) value);
                }
                break;
            case BYTES:
                if (value instanceof ByteSequence) {
                    codedSizes.writeBytesNoTag((ByteSequence) value);
                } else {
                    byte[] bytes = (byte[]) value;
                    // A plain byte array is written with its length passed along explicitly.
                    codedSizes.writeByteArrayNoTag(bytes.length, bytes);
                }
                break;
            case UINT32:
                codedSizes.writeUInt32(((Integer) value).intValue());
                break;
            case SINT32:
                // ZigZag encoding: (n >> 31) ^ (n << 1) maps 0, -1, 1, -2 to 0, 1, 2, 3, so small
                // numbers of either sign stay short. For example, -3 becomes -1 ^ -6 = 5.
                int intValue = ((Integer) value).intValue();
                codedSizes.writeUInt32((intValue >> 31) ^ (intValue << 1));
                break;
            case SINT64:
                long longValue = ((Long) value).longValue();
                // The same ZigZag mapping for 64 bits, using a shift of 63; for example, 2 becomes
                // 4 and -1 becomes 1.
                codedSizes.writeUInt64((longValue >> 63) ^ (longValue << 1));
                break;
        }
    }

    public final void makeImmutable() {
        // Repeated calls return here, so the freezing below runs at most once per instance.
        if (this.immutable) {
            return;
        }
        SortedEntryMap fieldMap = this.fields;
        // Only entries held in the array part are visited. Each nested message is frozen through
        // its schema from SchemaRegistry and then marked immutable itself.
        for (int i = 0; i < fieldMap.getNumArrayEntries(); i++) {
            Map.Entry entry = fieldMap.getArrayEntryAt(i);
            if (entry.getValue() instanceof GeneratedMessageBase) {
                GeneratedMessageBase message = (GeneratedMessageBase) entry.getValue();
                message.getClass();
                SchemaRegistry registry = SchemaRegistry.getInstance();
                registry.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!fieldMap.immutable) {
            if (fieldMap.getNumArrayEntries() > 0) {
                ((Map.Entry) fieldMap.getArrayEntryAt(0)).getKey().getClass();
                FeatureInitializer.throwClassCast();
                this.immutable = true;
                return;
            }
            Iterator iterator = fieldMap.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                FeatureInitializer.throwClassCast();
                this.immutable = true;
                return;
            }
        }
        if (!fieldMap.immutable) {
            // An empty map is swapped for the shared Collections.EMPTY_MAP and any other is
            // wrapped as unmodifiable, so later writes through these fields throw
            // UnsupportedOperationException.
            fieldMap.overflowMap = fieldMap.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.overflowMap);
            fieldMap.descendingOverflowMap = fieldMap.descendingOverflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.descendingOverflowMap);
            fieldMap.immutable = true;
        }
        this.immutable = true;
    }

    @Override // java.lang.Object
    public final Object clone() {
        // For an empty map this new instance is what gets returned; it starts out mutable even
        // when this instance is frozen.
        FieldSetMessage fieldSetMessage = new FieldSetMessage();
        SortedEntryMap fieldMap = this.fields;
        if (fieldMap.getNumArrayEntries() > 0) {
            Map.Entry entry = fieldMap.getArrayEntryAt(0);
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return null;
        }
        Iterator iterator = fieldMap.getOverflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return null;
        }
        return fieldSetMessage;
    }

    /**
     * Equality compares only the field maps; the immutable flag plays no part.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldSetMessage) {
            return this.fields.equals(((FieldSetMessage) obj).fields);
        }
        return false;
    }

    public Map<Object, Object> getAllFields() {
        SortedEntryMap fieldMap = this.fields;
        // A frozen map is returned as it is; otherwise callers receive an unmodifiable view of it.
        return fieldMap.immutable ? fieldMap : Collections.unmodifiableMap(fieldMap);
    }

    public int getMessageSetSerializedSize() {
        SortedEntryMap fieldMap = this.fields;
        if (fieldMap.getNumArrayEntries() > 0) {
            Map.Entry entry = fieldMap.getArrayEntryAt(0);
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return 0;
        }
        Iterator iterator = fieldMap.getOverflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return 0;
        }
        // An empty field map serializes to zero bytes.
        return 0;
    }

    public int getSerializedSize() {
        SortedEntryMap fieldMap = this.fields;
        if (fieldMap.getNumArrayEntries() > 0) {
            Map.Entry entry = fieldMap.getArrayEntryAt(0);
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return 0;
        }
        Iterator iterator = fieldMap.getOverflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            FeatureInitializer.throwClassCast();
            return 0;
        }
        return 0;
    }

    public final int hashCode() {
        // The hash follows the field map, which keeps it consistent with equals.
        return this.fields.hashCode();
    }
}
