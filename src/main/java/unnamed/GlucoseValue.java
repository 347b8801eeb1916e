/*
 * A glucose reading, stored as an amount plus a unit. Comparison, equality and hashing across
 * units go through the millimoles-per-liter figure. Two readings in the same unit are compared on
 * their raw amounts.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class GlucoseValue implements Comparable {
    /**
     * One zero reading per unit, iterated in enum declaration order because a LinkedHashMap keeps
     * insertion order.
     */
    public static final LinkedHashMap<GlucoseUnit, GlucoseValue> ZERO_BY_UNIT;
    public final double value;
    public final GlucoseUnit unit;

    static {
        GlucoseUnit[] unitArrValues = GlucoseUnit.values();
        int capacity = MapCapacity.calculate(unitArrValues.length);
        // The initial capacity never drops below 16, whatever MapCapacity.calculate returns for
        // the unit count.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (GlucoseUnit glucoseUnit : unitArrValues) {
            linkedHashMap.put(glucoseUnit, new GlucoseValue(0.0d, glucoseUnit));
        }
        ZERO_BY_UNIT = linkedHashMap;
    }

    public GlucoseValue(double d, GlucoseUnit glucoseUnit) {
        this.value = d;
        this.unit = glucoseUnit;
    }

    public final double getMillimolesPerLiter() {
        // Scales the amount by the unit's per-unit factor. With a factor of 1.0, a value of 5.5
        // gives 5.5.
        return this.unit.getMillimolesPerLiterPerUnit() * this.value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        GlucoseValue glucoseValue = (GlucoseValue) obj;
        // When the units match, the raw amounts are compared, which skips the conversion and its
        // rounding.
        return this.unit == glucoseValue.unit ? Double.compare(this.value, glucoseValue.value) : Double.compare(getMillimolesPerLiter(), glucoseValue.getMillimolesPerLiter());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GlucoseValue)) {
                return false;
            }
            GlucoseValue glucoseValue = (GlucoseValue) obj;
            if (this.unit == glucoseValue.unit) {
                if (this.value != glucoseValue.value) {
                    return false;
                }
            } else if (getMillimolesPerLiter() != glucoseValue.getMillimolesPerLiter()) {
                return false;
            }
        }
        return true;
    }

    public final double getMilligramsPerDeciliter() {
        GlucoseUnit milligramsPerDeciliter = GlucoseUnit.MILLIGRAMS_PER_DECILITER;
        // Dividing the mmol/L figure by the mg/dL unit's own factor converts the reading back. A
        // value already in mg/dL is returned as is.
        return this.unit == milligramsPerDeciliter ? this.value : getMillimolesPerLiter() / milligramsPerDeciliter.getMillimolesPerLiterPerUnit();
    }

    @Override
    public final int hashCode() {
        // The hash uses the mmol/L figure, as equals does, so equal readings in different units
        // share a hash.
        return Double.hashCode(getMillimolesPerLiter());
    }

    @Override
    public final String toString() {
        // Prints the stored amount and unit title with no conversion, such as "5.5 " followed by
        // the title.
        return this.value + " " + this.unit.getTitle();
    }
}
