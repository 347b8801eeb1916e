/*
 * Date arithmetic for chronology-specific dates. plus maps each calendar unit onto one of three
 * abstract steps (days, months, years) that subclasses implement, and hands any other unit to the
 * unit itself before converting back through the chronology. until converts the other temporal
 * through the chronology before measuring.
 */
package unnamed;

import java.io.Serializable;

public abstract class ChronoLocalDateBase extends LocalDateRef implements Serializable
{
    private static final long serialVersionUID = 6282433883239719096L;

    public final ChronoLocalDateBase plus(long amount, TemporalUnitRef unit) {
        // Multi-unit steps are scaled first, e.g. 3 WEEKS becomes plusDays(21) and 2 DECADES
        // becomes plusYears(20).
        if (unit instanceof ChronoUnitRef) {
            ChronoUnitRef chronoUnit = (ChronoUnitRef)unit;
            switch (chronoUnit) {
                case DAYS: return this.plusDays(amount);
                case WEEKS: return this.plusDays(ObjectsCheck.multiply(7, amount));
                case MONTHS: return this.plusMonths(amount);
                case YEARS: return this.plusYears(amount);
                case DECADES: return this.plusYears(ObjectsCheck.multiply(10, amount));
                case CENTURIES: return this.plusYears(ObjectsCheck.multiply(100, amount));
                case MILLENNIA: return this.plusYears(ObjectsCheck.multiply(1000, amount));
                default: {
                    // Any other ChronoUnitRef constant is reported as unsupported, with the unit
                    // and the chronology id in the message.
                    ErrorReporter.throwUnsupported(new StringBuilder().append(unit), " not valid for chronology ", this.getChronology().getId());
                    return null;
                }
            }
        }
        else {
            return (ChronoLocalDateBase) this.getChronology().toChronoLocalDate(unit.addTo(this, amount));
        }
    }

    public abstract ChronoLocalDateBase plusDays(final long days);

    public abstract ChronoLocalDateBase plusMonths(final long months);

    public abstract ChronoLocalDateBase plusYears(final long years);

    @Override
    public final long until(final TimeMath temporal, final TemporalUnitRef temporalUnit) {
        final LocalDateRef date2 = this.getChronology().toLocalDate(temporal);
        // Calendar units are measured by the date that LocalDateFactory builds from this one;
        // other units compute the distance themselves through between.
        if (temporalUnit instanceof ChronoUnitRef) {
            return LocalDateFactory.of(this).until(date2, temporalUnit);
        }
        return temporalUnit.between(this, date2);
    }

    public ChronoLocalDateBase() {
        super(0);
    }
}
