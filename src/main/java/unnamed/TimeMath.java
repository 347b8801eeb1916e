/*
 * Declares date-time arithmetic on TimeMath values: setting a unit's value, measuring a difference
 * in a unit, and adding or subtracting amounts.
 */
package unnamed;

public interface TimeMath extends ResponseSource {

   TimeMath withUnit(long newValue, TemporalUnitRef unit);

   long differenceIn(TimeMath other, TemporalUnitRef unit);

   TimeMath minusUnits(long amount, TemporalFieldRef unit);

   TimeMath plusUnits(long amount, TemporalUnitRef unit);

   TimeMath plusDuration(LocalDateFactory duration);
}
