package unnamed;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * The actual serialized form of {@code ZoneRules} for use with Java Serialization.
 */
public final class ZoneRulesSerial implements Externalizable {

    /**
     * Fixed so streams written by earlier builds of this class can still be read.
     */
    private static final long serialVersionUID = -8885321777449118786L;

    /** The type being serialized. */
    public byte type;
    /** The object being serialized. */
    public Serializable payload;


    /**
     * Reads a compressed epoch-second value from the stream.
     *
     * @param in  DataInput to read from.
     * @return the epoch second read.
     */
    public static long readCompressedTime(final DataInput in) throws IOException {
        // Byte 255 marks a full 8-byte value. Any other lead byte starts a 3-byte count of
        // 900-second steps from -4575744000. For example, bytes 0,0,1 give -4575744000 + 900 =
        // -4575743100.
        final int high = in.readByte()&255;
        return high == 255 ? in.readLong() :
            ((high << 16) + ((in.readByte()&255) << 8) + (in.readByte()&255)) * 900L - 4575744000L;
    }

    /**
     * Read a serialized form of a {@code ZoneRules} from a stream.
     *
     * @param type the serialized type
     * @param in the stream
     * @return the deserialized object
     */
    public static Serializable readSerializedData(final byte type, final DataInput in) throws IOException {
        switch (type) {
            case 1 :
                // The read order must match writeExternal exactly. Each offset array has one more
                // entry than its transition array: one offset before the first transition and one
                // after each transition.
                int count = in.readInt();
                long[] savingsInstantTransitions = new long[count];
                for (int i = 0; i < count; i ++) savingsInstantTransitions[i] = ZoneRulesSerial.readCompressedTime(in);
                ZoneOffsetRef[] wallOffsets = new ZoneOffsetRef[count + 1];
                for (int i = 0; i < wallOffsets.length; i ++) wallOffsets[i] = ZoneRulesSerial.readOffset(in);
                int s = in.readInt();
                long[] standardTransitions = new long[s];
                for (int i = 0; i < standardTransitions.length; i ++) standardTransitions[i] = ZoneRulesSerial.readCompressedTime(in);
                ZoneOffsetRef[] standardOffsets = new ZoneOffsetRef[s + 1];
                for (int i = 0; i < standardOffsets.length; i ++) standardOffsets[i] = ZoneRulesSerial.readOffset(in);
                // The rule count is a single signed byte, matching writeByte(lastRules.length) on
                // the write side.
                byte ruleCount = in.readByte();
                ZoneOffsetTransitionRule[] lastRules = new ZoneOffsetTransitionRule[ruleCount];
                for (int i = 0; i < ruleCount; i ++) lastRules[i] = ZoneOffsetTransitionRule.read(in);
                return new StandardZoneRules(savingsInstantTransitions, wallOffsets, standardTransitions, standardOffsets, lastRules);
            case 2 : {
                long epochSecond = ZoneRulesSerial.readCompressedTime(in);
                ZoneOffsetRef before = ZoneRulesSerial.readOffset(in), after = ZoneRulesSerial.readOffset(in);
                // A transition whose offsets are equal is rejected instead of being built.
                if (!before.equals(after)) return new ZoneOffsetTransition(epochSecond, before, after);
                MultiHandler.throwIllegalArgument("Offsets must not be equal");
                return null;
            }
            case 3 :  return ZoneOffsetTransitionRule.read(in);
            default : throw new StreamCorruptedException("Unknown serialized type");
        }
    }

    /**
     * Reads a zone offset from the stream.
     *
     * @param in  the input stream, not null
     * @return the offset read, not null
     * @throws IOException if an error occurs
     */
    public static ZoneOffsetRef readOffset(DataInput in) throws IOException {
        // Byte 127 marks an exact int of seconds that follows. Any other byte is a signed count of
        // 900-second units, e.g. -20 gives -18000.
        byte offsetByte = in.readByte();
        return offsetByte == 127 ? ZoneOffsetRef.ofTotalSeconds(in.readInt()) :
            ZoneOffsetRef.ofTotalSeconds(offsetByte * 900);
    }

    /**
     * Constructor for deserialization.
     */
    public ZoneRulesSerial() {
    }

    /**
     * Creates the serialized form.
     *
     * @param type  the type
     * @param payload  the payload
     */
    public ZoneRulesSerial(final byte type, final Serializable payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Writes an epoch-second value, compressed to three bytes where possible.
     *
     * @param epochSecond the value to write
     * @param out  where to write
     */
    public static void writeCompressedTime(long epochSecond, final ObjectOutput out) throws IOException {
        // Only multiples of 900 inside this range get the 3-byte form. The top store is
        // (10413792000 + 4575744000) / 900 = 16655040, whose high byte is 254. So the high byte
        // never reaches the 255 marker.
        if (epochSecond >= -4575744000L && epochSecond < 10413792000L && epochSecond % 900 == 0) {
            int store = (int)((epochSecond + 4575744000L) / 900);
            out.writeByte((store >>> 16) & 255);
            out.writeByte((store >>> 8) & 255);
            out.writeByte(store & 255);
        } else {
            out.writeByte(255);
            out.writeLong(epochSecond);
        }
    }

    /**
     * Deserialization hands back the payload, not this wrapper.
     */
    private Object readResolve() {
        return payload;
    }

    // public Externalizable methods

    /**
     * Reads the state from the stream.
     *
     * @param in  the input stream, not null
     * @throws IOException if an error occurs
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException {
        // The type byte comes first because writeExternal writes it before the payload.
        type = in.readByte();
        payload = readSerializedData(type, in);
    }

    /**
     * Writes the type byte followed by the payload in its compact form.
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        Serializable payload = this.payload;
        byte type = this.type;
        out.writeByte(type);
        switch (type) {
            case 1 : {
                StandardZoneRules rules = (StandardZoneRules) payload;

                ZoneOffsetTransitionRule[] lastRules = rules.lastRules;
                long[] standardTransitions = rules.standardTransitions;
                long[] savingsInstantTransitions = rules.savingsInstantTransitions;

                // The offset arrays are written without a length, because the reader derives it as
                // the transition count plus one.
                out.writeInt(savingsInstantTransitions.length);
                for (long savingsInstantTransition : savingsInstantTransitions)
                    ZoneRulesSerial.writeCompressedTime(savingsInstantTransition, out);
                for (ZoneOffsetRef offset : rules.wallOffsets)
                    ZoneRulesSerial.writeOffset(offset, out);
                out.writeInt(standardTransitions.length);
                for (long standardTransition : standardTransitions)
                    ZoneRulesSerial.writeCompressedTime(standardTransition, out);
                for (ZoneOffsetRef offset : rules.standardOffsets)
                    ZoneRulesSerial.writeOffset(offset, out);
                // Only the low 8 bits of the length are written, and readSerializedData reads them
                // back as a signed byte.
                out.writeByte(lastRules.length);
                for (ZoneOffsetTransitionRule lastRule : lastRules) lastRule.writeExternal(out);
            } break;
            case 2 : {
                ZoneOffsetTransition transition = (ZoneOffsetTransition) payload;
                ZoneOffsetRef before = transition.offsetBefore;
                // The local date-time is turned into an epoch second using the offset before the
                // transition. The reader gets that epoch second back.
                ZoneRulesSerial.writeCompressedTime(transition.dateTime.toEpochSecond(before), out);
                ZoneRulesSerial.writeOffset(before, out);
                ZoneRulesSerial.writeOffset(transition.offsetAfter, out);
            } break;
            case 3 :  ((ZoneOffsetTransitionRule) payload).writeExternal(out);  break;
            // Unknown types fail on write, so no stream is produced that readSerializedData would
            // reject.
            default : throw new InvalidClassException("Unknown serialized type");
        }
    }

    public static void writeOffset(ZoneOffsetRef offset, final ObjectOutput out) throws IOException {
        int offsetSecs = offset.getTotalSeconds();
        // A multiple of 900 takes one byte, e.g. 3600 gives 4. Anything else writes 127 and then
        // the exact int. A value of exactly 127 × 900 also takes the long form, because 127 is the
        // marker.
        int offsetByte = offsetSecs % 900 == 0 ? offsetSecs / 900 : 127;
        out.writeByte(offsetByte);
        if (offsetByte == 127) {
            out.writeInt(offsetSecs);
        }
    }
}
