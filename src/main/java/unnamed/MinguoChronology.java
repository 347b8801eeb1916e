/*
 * Implements the Minguo (calendar type "roc") chronology as a serializable singleton. It converts
 * dates into MinguoDate, resolves instants to zoned date-times, and maps era numbers to MinguoEra.
 * Field ranges come from the ISO ranges shifted by 1911 years, or by the same span counted in
 * months.
 */
package unnamed;

import java.io.Serializable;

public final class MinguoChronology extends ChronologyRef implements Serializable {
   /**
    * Shared instance. readResolve returns it, so deserialization also gives back this object.
    */
   public static final MinguoChronology INSTANCE = new MinguoChronology();
   private static final long serialVersionUID = 1039765215346859963L;

   public MinguoChronology() {
      super(0);
   }

   @Override
   public String getId() {
      return "Minguo";
   }

   @Override
   public String getCalendarType() {
      return "roc";
   }

   @Override
   public final ChronoDate date(ResponseSource dateTime) {
      // An existing MinguoDate is returned as is. Any other temporal is converted through
      // LocalDateFactory first.
      if (dateTime instanceof MinguoDate) {
         return (MinguoDate)dateTime;
      } else {
         return new MinguoDate(LocalDateFactory.from(dateTime));
      }
   }

   @Override
   public final ZonedDateTimeRef resolveDate(Instant2 instant, ZoneRef zone) {
      return ZonedDateTimeImpl.ofInstant(this, instant, zone);
   }

   @Override
   public final EraRef eraOf(int eraValue) {
      return MinguoEra.of(eraValue);
   }

   // Minguo year 1 is ISO year 1912
   public final FieldRange rangeOf(ChronoFieldRef field) {
      switch(field) {
         // 22932 is 1911 × 12, the offset of 1911 years expressed in months.
         case PROLEPTIC_MONTH:
             {
               FieldRange range = ChronoFieldRef.PROLEPTIC_MONTH.range();
               return FieldRange.of(range.getMinimum() - 22932L, range.getMaximum() - 22932L);
            }
         case YEAR_OF_ERA:
             {
               FieldRange range = ChronoFieldRef.YEAR.range();
               // The smallest value is 1. The maximum is the larger of the years after the era
               // start (ISO max − 1911) and the years counted back before it (1912 − ISO min).
               return FieldRange.of(1L, 1L, range.getMaximum() - 1911L, -range.getMinimum() + 1912L);
            }
         case YEAR:
             {
               // Example: ISO year 2000 maps to Minguo year 2000 − 1911 = 89.
               FieldRange range = ChronoFieldRef.YEAR.range();
               return FieldRange.of(range.getMinimum() - 1911L, range.getMaximum() - 1911L);
            }
         default:
             {
               // Fields without a calendar offset keep the ISO range.
               return field.range();
            }
      }
   }

   /**
    * Java serialization replaces the deserialized copy with INSTANCE.
    */
   private Object readResolve() {
      return INSTANCE;
   }
}
