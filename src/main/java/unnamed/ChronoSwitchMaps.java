/*
 * Builds two static lookup tables that turn a DateUnit or DateField constant's ordinal into a
 * fixed case number for switch statements elsewhere, and fills them once when the class
 * initializes. DateUnit constants get 1 to 8 and DateField constants get 1 to 13, in the order
 * written below, and any constant not assigned keeps 0. Each assignment sits in its own try block.
 * A constant missing from the enum at run time throws NoSuchFieldError, which is swallowed, so its
 * slot stays 0 while the remaining slots still fill.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over DateUnit and DateField
public abstract class ChronoSwitchMaps {
   /**
    * Sized by DateUnit.values().length, so every ordinal has a slot; for example, DateUnit.WEEKS
    * maps to 2 whatever its ordinal is.
    */
   public static final int[] $SwitchMap$unnamed$DateUnit = new int[DateUnit.values().length];
   public static final int[] $SwitchMap$unnamed$DateField;

   static {
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.DAYS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.WEEKS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.MONTHS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.YEARS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.DECADES.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.CENTURIES.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.MILLENNIA.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateUnit[DateUnit.ERAS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      // Created here rather than at its declaration, inside the same static block after the
      // DateUnit table; being final, it must be assigned exactly once before initialization ends.
      $SwitchMap$unnamed$DateField = new int[DateField.values().length];
      try {
         $SwitchMap$unnamed$DateField[DateField.DAY_OF_MONTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.DAY_OF_YEAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.ALIGNED_WEEK_OF_MONTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.YEAR_OF_ERA.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.DAY_OF_WEEK.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.ALIGNED_DAY_OF_WEEK_IN_MONTH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.ALIGNED_DAY_OF_WEEK_IN_YEAR.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.EPOCH_DAY.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.ALIGNED_WEEK_OF_YEAR.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.MONTH_OF_YEAR.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.PROLEPTIC_MONTH.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.YEAR.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$DateField[DateField.ERA.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
   }
}
