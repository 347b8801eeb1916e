/*
 * Decodes a 16-bit packed value into type, originator and signed gain, and compares the decoded
 * fields by value.
 */
package unnamed;

public final class GainField {
    public final float gain;
    public final int originator;
    public final int type;

    public GainField(int type, int originator, float gain) {
        this.type = type;
        this.originator = originator;
        this.gain = gain;
    }

    public static GainField decode(int value) {
        // Bits 13-15 hold the type; type 0 means nothing is encoded, so decode returns null.
        int type = value >> 13 & 7;
        if (type == 0) {
            return null;
        }

        // Bits 10-12 hold the originator.
        int originator = value >> 10 & 7;

        // Bit 9 is a sign flag, and bits 0-8 hold the magnitude in tenths, so the gain ranges from
        // -51.1 to 51.1.
        int gainSign = (value & 0x200) != 0 ? -1 : 1;

        // Example: 10777 is type 1 (8192), originator 2 (2048), sign bit (512) and magnitude 25,
        // which decodes to a gain of -2.5.
        float gain = gainSign * (value & 0x1ff) / 10f;

        return new GainField(type, originator, gain);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GainField)) {
            return false;
        }
        GainField gainField = (GainField) o;
        return type == gainField.type
                && originator == gainField.originator
                && Float.compare(gain, gainField.gain) == 0;
    }

    @Override
    public final int hashCode() {
        int h = (type * 31 + originator) * 31;
        return Float.hashCode(gain) + h;
    }

    @Override
    public final String toString() {
        // The type is printed under the label name.
        return StringsJVM.appendAndClose(new StringBuilder("GainField{name=").append(type).append(", originator=").append(originator).append(", gain="), gain, '}');
    }
}
