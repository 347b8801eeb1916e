/*
 * An era exposed as a temporal object whose only supported built-in field is ERA, with the era
 * number supplied by the subclass through getValue. Field reads go through getLong, which answers
 * ERA directly, rejects every other ChronoFieldRef field and hands any other field kind to that
 * field's getFrom; get also checks that the result fits the field's int range. Queries report ERAS
 * as the precision and null for chronology, zone, offset, date and time.
 */
package unnamed;

public abstract class AbstractEraDate extends CacheUtils implements CalendarEra {
   public AbstractEraDate() {
      super(0);
   }

   @Override
   public final TimeMath adjustInto(TimeMath temporal) {
      return temporal.withUnit(this.getValue(), ChronoFieldRef.ERA);
   }

   @Override
   public final int get(lga field) {
      if (field == ChronoFieldRef.ERA) {
         return this.getValue();
      } else {
         // A non-ERA field comes through getLong, so a built-in field throws there before the
         // range check runs.
         int value = this.range(field).checkIntValue(this.getLong(field), field);
         return value;
      }
   }

   @Override
   public final long getLong(lga field) {
      long value;
      if (field == ChronoFieldRef.ERA) {
         value = this.getValue();
      } else {
         if (field instanceof ChronoFieldRef) {
            // Any ChronoFieldRef other than ERA throws here, so only fields of other kinds reach
            // getFrom.
            throw new UnsupportedFieldException(SqlBuilder.concat("Unsupported field: ", field));
         }
         value = field.getFrom(this);
      }

      return value;
   }

   @Override
   public abstract int getValue();

   @Override
   public final boolean isSupported(lga field) {
      // For built-in fields only ERA counts; other fields decide for themselves, and a null field
      // gives false.
      return field instanceof ChronoFieldRef ? field == ChronoFieldRef.ERA : field != null && field.isSupportedBy(this);
   }

   @Override
   public final Object query(FieldQuery query) {
      if (query == CommonUtils.precision) {
         return ChronoUnitRef.ERAS;
      } else {
         Object result;
         // A bare era has no chronology, zone, offset, date or time, so these queries return null
         // without calling evaluate.
         if (query == CommonUtils.chronology || query == CommonUtils.zone || query == CommonUtils.zoneId || query == CommonUtils.offset || query == CommonUtils.localDate || query == CommonUtils.localTime) {
            result = null;
         } else {
            result = query.evaluate(this);
         }

         return result;
      }
   }

   public AbstractEraDate(int ignored) {
      super(0);
   }
}
