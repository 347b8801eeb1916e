/*
 * The days of the week in Sunday-first order, with raw values 0 to 6 that match their declaration
 * order, plus a localized display title looked up through WaterUtils string resources.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Weekday {
   Sunday(0),
   Monday(1),
   Tuesday(2),
   Wednesday(3),
   Thursday(4),
   Friday(5),
   Saturday(6);

   private static final EnumEntries<Weekday> $ENTRIES;
   public static final RawValueAccessor Companion = new RawValueAccessor();
   /**
    * Raw values in declaration order, [0, 1, 2, 3, 4, 5, 6]; Arrays.asList makes the list
    * fixed-size, so add or remove throws UnsupportedOperationException.
    */
   static final List<Integer> rawValues;
   private final int rawValue;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
      // This runs after every constant is built, so each rawValue is already set when it is read.
      rawValues = Arrays.asList(new Integer[]{Sunday.rawValue, Monday.rawValue, Tuesday.rawValue, Wednesday.rawValue, Thursday.rawValue, Friday.rawValue, Saturday.rawValue});
   }

   private Weekday(int rawValue) {
      this.rawValue = rawValue;
   }

   public static EnumEntries<Weekday> getEntries() {
      return $ENTRIES;
   }

   public final int getRawValue() {
      return this.rawValue;
   }

   /**
    * Each constant maps to its own string resource. The default branch throws
    * NoWhenBranchMatchedException, so a constant added without a case fails here instead of
    * returning a wrong title.
    */
   public final String getTitle$app() {
      switch(this) {
      case Sunday:
         return WaterUtils.getString(StringResourceIds.str_sunday);
      case Monday:
         return WaterUtils.getString(StringResourceIds.str_monday);
      case Tuesday:
         return WaterUtils.getString(StringResourceIds.str_tuesday);
      case Wednesday:
         return WaterUtils.getString(StringResourceIds.str_wendesday);
      case Thursday:
         return WaterUtils.getString(StringResourceIds.str_thursday);
      case Friday:
         return WaterUtils.getString(StringResourceIds.str_friday);
      case Saturday:
         return WaterUtils.getString(StringResourceIds.str_saturday);
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
