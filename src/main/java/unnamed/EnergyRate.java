/*
 * Represents an energy rate as an amount in one EnergyUnit, converting through watts so rates in
 * different units can be compared. compareTo and equals compare raw amounts when the units match
 * and watt values otherwise, while hashCode always hashes the watt value. zeroByUnit caches a zero
 * rate for every unit, keyed in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EnergyRate implements Comparable {
    public static final LinkedHashMap zeroByUnit;
    public final double amount;
    public final EnergyUnit unit;

    static {
        EnergyUnit[] energyUnitArrValues = EnergyUnit.values();
        int capacity = PlaybackLogEntry.mapCapacity(energyUnitArrValues.length);
        // The map is sized from the unit count but never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (EnergyUnit energyUnit : energyUnitArrValues) {
            linkedHashMap.put(energyUnit, new EnergyRate(0.0d, energyUnit));
        }
        zeroByUnit = linkedHashMap;
    }

    public EnergyRate(double amount, EnergyUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public final double getKilocaloriesPerDay() {
        EnergyUnit energyUnit = this.unit;
        EnergyUnit energyUnit2 = EnergyUnit.KILOCALORIES_PER_DAY;
        // Converts through watts: amount times this unit's watts-per-unit, then divided by the
        // kilocalories-per-day unit's watts-per-unit; no conversion when already in that unit.
        return energyUnit == energyUnit2 ? this.amount : Double.valueOf(getWatts() / energyUnit2.getWattsPerUnit()).doubleValue();
    }

    public final double getWatts() {
        return this.amount * this.unit.getWattsPerUnit();
    }

    @Override
    public final int compareTo(Object o) {
        EnergyRate other = (EnergyRate) o;
        if (this.unit == other.unit) {
            return Double.compare(this.amount, other.amount);
        }
        return Double.compare(getWatts(), other.getWatts());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnergyRate)) {
            return false;
        }
        EnergyRate other = (EnergyRate) o;
        if (this.unit == other.unit) {
            return this.amount == other.amount;
        }
        // Rates in different units are equal only when their double watt values match exactly, so
        // rounding in the conversion can make near-equal rates unequal.
        return getWatts() == other.getWatts();
    }

    @Override
    public final int hashCode() {
        return Double.valueOf(getWatts()).hashCode();
    }

    @Override
    public final String toString() {
        return this.amount + " " + this.unit.getTitle();
    }
}
