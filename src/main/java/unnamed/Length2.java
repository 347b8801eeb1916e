/*
 * Immutable length made of a value and a LengthUnit, with every cross-unit operation going through
 * meters. getMeters multiplies the value by the unit's meters per unit, and convertTo divides
 * meters by the target unit's factor. compareTo and equals use the raw values when the units match
 * and meters otherwise. hashCode always hashes meters, so equal lengths hash alike.
 * canonicalInstances maps each unit to a zero length, in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class Length2 implements Comparable {
    public static final LinkedHashMap canonicalInstances;
    public final double value;
    public final LengthUnit unit;

    static {
        LengthUnit[] values = LengthUnit.values();
        // The map is sized through MapCapacity.forSize with a floor of 16.
        int n = MapCapacity.forSize(values.length);
        if (n < 16) {
            n = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(n);
        for (LengthUnit lengthUnit : values) {
            linkedHashMap.put(lengthUnit, new Length2(0.0d, lengthUnit));
        }
        canonicalInstances = linkedHashMap;
    }

    public Length2(double d, LengthUnit lengthUnit) {
        this.value = d;
        this.unit = lengthUnit;
    }

    public final double convertTo(LengthUnit lengthUnit) {
        if (this.unit == lengthUnit) {
            return this.value;
        }
        // Example: a value of 2 in a unit worth 1000 meters, converted to a unit worth 1 meter,
        // gives 2000 / 1 = 2000.
        return getMeters() / lengthUnit.getMetersPerUnit();
    }

    @Override
    public final int compareTo(Object obj) {
        Length2 length2 = (Length2) obj;
        // getClass throws NullPointerException when the argument is null.
        length2.getClass();
        // When the units are the same, the raw values are compared directly and are not multiplied
        // by the unit factor first.
        if (this.unit == length2.unit) {
            return Double.compare(this.value, length2.value);
        }
        return Double.compare(getMeters(), length2.getMeters());
    }

    public final double getFeet() {
        return convertTo(LengthUnit.FEET);
    }

    public final double getInches() {
        return convertTo(LengthUnit.INCHES);
    }

    public final double getKilometers() {
        return convertTo(LengthUnit.KILOMETERS);
    }

    public final double getMeters() {
        return this.unit.getMetersPerUnit() * this.value;
    }

    public final double getMiles() {
        return convertTo(LengthUnit.MILES);
    }

    @Override
    public final String toString() {
        double d = this.value;
        String lowerCase = this.unit.name().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return d + " " + lowerCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Length2)) {
            return false;
        }
        Length2 length2 = (Length2) obj;
        if (this.unit == length2.unit) {
            return this.value == length2.value;
        }
        return getMeters() == length2.getMeters();
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(getMeters());
    }
}
