/*
 * Volume amount paired with a unit, held in final fields. It is compared, equated and hashed by
 * its size in liters, so amounts in different units can match. A static map holds one zero-amount
 * instance for each VolumeUnit, in declaration order. The milliliter and US fluid ounce getters
 * return the amount unchanged when it is already in that unit, and otherwise convert through
 * liters.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FluidVolume implements Comparable {
    public static final LinkedHashMap unitsByType;
    public final VolumeUnit unit;
    public final double amount;

    static {
        VolumeUnit[] values = VolumeUnit.values();
        // The capacity comes from MapCapacity.expectedCapacity for the number of units and is
        // raised to at least 16.
        int n = MapCapacity.expectedCapacity(values.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(n < 16 ? 16 : n);
        for (VolumeUnit volumeUnit : values) {
            linkedHashMap.put(volumeUnit, new FluidVolume(0.0d, volumeUnit));
        }
        unitsByType = linkedHashMap;
    }

    public FluidVolume(double d, VolumeUnit volumeUnit) {
        this.amount = d;
        this.unit = volumeUnit;
    }

    @Override
    public final int compareTo(Object obj) {
        FluidVolume fluidVolume = (FluidVolume) obj;
        // Comparing against null throws NullPointerException here.
        fluidVolume.getClass();
        VolumeUnit volumeUnit = this.unit;
        double litersPerUnit;
        double litersPerUnit2;
        // When the units match, the raw amounts are compared with no conversion. Otherwise both
        // sides are converted with getLiters, so 2 units of 0.5 liters each compare equal to 1
        // unit of 1 liter.
        if (volumeUnit == fluidVolume.unit) {
            litersPerUnit2 = this.amount;
            litersPerUnit = fluidVolume.amount;
        } else {
            litersPerUnit2 = getLiters();
            litersPerUnit = fluidVolume.getLiters();
        }
        return Double.compare(litersPerUnit2, litersPerUnit);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof FluidVolume) {
                FluidVolume fluidVolume = (FluidVolume) obj;
                VolumeUnit volumeUnit = fluidVolume.unit;
                VolumeUnit volumeUnit2 = this.unit;
                if (volumeUnit2 == volumeUnit) {
                    z = this.amount == fluidVolume.amount;
                } else {
                    z = getLiters() == fluidVolume.getLiters();
                }
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }

    public final double getFluidOuncesUs() {
        VolumeUnit volumeUnit = VolumeUnit.FLUID_OUNCES_US;
        if (this.unit == volumeUnit) {
            return this.amount;
        }
        // Liters are divided by the target unit's liters per unit; for example, 2 liters with a
        // factor of 0.5 gives 4.
        return getLiters() / volumeUnit.getLitersPerUnit();
    }

    public final double getLiters() {
        return this.unit.getLitersPerUnit() * this.amount;
    }

    public final double getMilliliters() {
        VolumeUnit volumeUnit = VolumeUnit.MILLILITERS;
        if (this.unit == volumeUnit) {
            return this.amount;
        }
        return getLiters() / volumeUnit.getLitersPerUnit();
    }

    @Override
    public final int hashCode() {
        // Hashing the liter value gives equal volumes in different units the same hash, which
        // matches equals.
        return Double.hashCode(getLiters());
    }

    @Override
    public final String toString() {
        return this.amount + " " + this.unit.getTitle();
    }
}
