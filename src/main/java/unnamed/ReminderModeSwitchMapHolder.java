/*
 * Builds once, at class load, a table giving DayStart, DayEnd and Interval case numbers 1 to 3 by
 * ordinal; other ordinals stay 0.
 */
package unnamed;

/**
 * Lookup table from ReminderMode ordinals to switch case labels.
 */
public abstract class ReminderModeSwitchMapHolder {
  public static final int[] $SwitchMap$unnamed$ReminderMode;

  static {
    int[] ordinals = new int[ReminderMode.values().length];
    try {
      ordinals[ReminderMode.DayStart.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ReminderMode.DayEnd.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ReminderMode.Interval.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$ReminderMode = ordinals;
  }
}
