/*
 * Serialization proxy for calendar dates, eras, chronologies and date-times: the tag byte in
 * object says which kind, and type holds the value. writeExternal writes the tag and then that
 * kind's fields, readExternal reads the tag and rebuilds the value from the same fields in the
 * same order, and readResolve then swaps this holder for the rebuilt value. The write and read
 * sides must change together, since the stream carries only the tag and raw fields.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public final class SerializedForm implements Externalizable {
    /**
     * Changing this value breaks the reading of streams written with the current one.
     */
    private static final long serialVersionUID = 7857518227608961174L;
    public byte object;
    public Object type;

    /**
     * Externalizable requires this public no-argument constructor, which deserialization uses
     * before calling readExternal.
     */
    public SerializedForm() {
    }

    public SerializedForm(byte b, Object obj) {
        this.object = b;
        this.type = obj;
    }

    /**
     * Java deserialization calls this after readExternal, so callers receive the rebuilt value,
     * not this holder.
     */
    private Object readResolve() {
        return this.type;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        int readInt;
        byte b;
        byte b2;
        this.object = objectInput.readByte();
        Object obj;
        // Tags 9 and 10 have no case here; they and any other byte outside 1 to 8 and 11 to 13
        // fail as a corrupt stream.
        switch (this.object) {
            case (byte) 1:
                LocalDateFactory earliestDate = JapaneseDate.EARLIEST_DATE;
                readInt = objectInput.readInt();
                b = objectInput.readByte();
                b2 = objectInput.readByte();
                JapaneseChronology.INSTANCE.getClass();
                // The year is read as an ISO year and passed straight to LocalDateFactory.of with
                // the month and day.
                obj = new JapaneseDate(LocalDateFactory.of(readInt, b, b2));
                break;
            case (byte) 2:
                JapaneseEra earliestEra = JapaneseEra.EARLIEST;
                obj = JapaneseEra.of(objectInput.readByte());
                break;
            case (byte) 3:
                int[] monthDays = HijrahDate.MONTH_DAYS;
                readInt = objectInput.readInt();
                b = objectInput.readByte();
                b2 = objectInput.readByte();
                HijrahChronology.INSTANCE.getClass();
                // Proleptic years map to eras: a year of 1 gives AH 1, 0 gives BEFORE_AH 1, and -4
                // gives BEFORE_AH 5.
                if (readInt >= 1) {
                    obj = HijrahDate.of(HijrahEra.AH, readInt, b, b2);
                    break;
                }
                obj = HijrahDate.of(HijrahEra.BEFORE_AH, 1 - readInt, b, b2);
                break;
            case (byte) 4:
                obj = HijrahEra.readExternal(objectInput);
                break;
            case (byte) 5:
                readInt = objectInput.readInt();
                b = objectInput.readByte();
                b2 = objectInput.readByte();
                MinguoChronology.INSTANCE.getClass();
                // Adds 1911 to the stored year, so a stored 1 becomes ISO year 1912.
                obj = new MinguoDate(LocalDateFactory.of(readInt + 1911, b, b2));
                break;
            case (byte) 6:
                obj = MinguoEra.readExternal(objectInput);
                break;
            case (byte) 7:
                readInt = objectInput.readInt();
                b = objectInput.readByte();
                b2 = objectInput.readByte();
                ThaiBuddhistChronology.INSTANCE.getClass();
                // Subtracts 543 from the stored year, so a stored 544 becomes ISO year 1.
                obj = new ThaiBuddhistDate(LocalDateFactory.of(readInt - 543, b, b2));
                break;
            case (byte) 8:
                obj = ThaiBuddhistEra.readExternal(objectInput);
                break;
            case (byte) 11:
                String readUTF = objectInput.readUTF();
                ChronologyRef.ensureRegistered();
                // The name is looked up first as an id and then as a calendar type; a name
                // matching neither goes to Assertions.fail.
                ChronologyRef chronologyRef = (ChronologyRef) ChronologyRef.BY_ID.get(readUTF);
                if (chronologyRef == null) {
                    chronologyRef = (ChronologyRef) ChronologyRef.BY_TYPE.get(readUTF);
                    if (chronologyRef == null) {
                        Assertions.fail("Unknown chronology: " + readUTF);
                        return;
                    }
                }
                obj = chronologyRef;
                break;
            case (byte) 12:
                // Reads the date before the time, matching the order in writeExternal.
                obj = ((LocalDateRef) objectInput.readObject()).atTime((LocalTimeRef) objectInput.readObject());
                break;
            case (byte) 13:
                ChronoDateTimeImpl chronoDateTimeImpl = (ChronoDateTimeImpl) objectInput.readObject();
                ZoneOffsetRef zoneOffsetRef = (ZoneOffsetRef) objectInput.readObject();
                ZoneIdRef zoneIdRef = (ZoneIdRef) objectInput.readObject();
                // The date-time gets the offset first and then the zone, matching the write order
                // of date-time, offset and zone.
                obj = chronoDateTimeImpl.atOffset(zoneOffsetRef).withZone(zoneIdRef);
                break;
            default:
                throw new StreamCorruptedException("Unknown serialized type");
        }
        this.type = obj;
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        byte b = this.object;
        Object obj = this.type;
        // The tag is written before the type is checked, so an unknown tag has already put one
        // byte on the stream when InvalidClassException is thrown.
        objectOutput.writeByte(b);
        Chunk chunk;
        switch (b) {
            case (byte) 1:
                chunk = (JapaneseDate) obj;
                // All four date kinds share one layout: an int year followed by the month and the
                // day as single bytes; tags 3, 5 and 7 repeat it.
                objectOutput.writeInt(chunk.get(ChronoFieldRef.YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.MONTH_OF_YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.DAY_OF_MONTH));
                return;
            case (byte) 2:
                objectOutput.writeByte(((JapaneseEra) obj).getValue());
                return;
            case (byte) 3:
                chunk = (HijrahDate) obj;
                objectOutput.writeInt(chunk.get(ChronoFieldRef.YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.MONTH_OF_YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.DAY_OF_MONTH));
                return;
            case (byte) 4:
                ((HijrahEra) obj).writeExternal(objectOutput);
                return;
            case (byte) 5:
                chunk = (MinguoDate) obj;
                objectOutput.writeInt(chunk.get(ChronoFieldRef.YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.MONTH_OF_YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.DAY_OF_MONTH));
                return;
            case (byte) 6:
                ((MinguoEra) obj).writeExternal(objectOutput);
                return;
            case (byte) 7:
                chunk = (ThaiBuddhistDate) obj;
                objectOutput.writeInt(chunk.get(ChronoFieldRef.YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.MONTH_OF_YEAR));
                objectOutput.writeByte(chunk.get(ChronoFieldRef.DAY_OF_MONTH));
                return;
            case (byte) 8:
                ((ThaiBuddhistEra) obj).writeExternal(objectOutput);
                return;
            case (byte) 11:
                objectOutput.writeUTF(((ChronologyRef) obj).getId());
                return;
            case (byte) 12:
                LocalDateTimeHolder localDateTimeHolder = (LocalDateTimeHolder) obj;
                objectOutput.writeObject(localDateTimeHolder.date);
                objectOutput.writeObject(localDateTimeHolder.time);
                return;
            case (byte) 13:
                ZonedDateTimeHolder zonedDateTimeHolder = (ZonedDateTimeHolder) obj;
                objectOutput.writeObject(zonedDateTimeHolder.dateTime);
                objectOutput.writeObject(zonedDateTimeHolder.offset);
                objectOutput.writeObject(zonedDateTimeHolder.zone);
                return;
            default:
                throw new InvalidClassException("Unknown serialized type");
        }
    }
}
