/*
 * Two theme choices, each carrying a raw string equal to its constant name; getEntries returns a
 * list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
  water_minder_theme("water_minder_theme"),
  system("system");

  private static final EnumEntries<ThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());


  private final String rawValue;

  private ThemeMode(
      String rawValue
  ) {
    this.rawValue = rawValue;
  }

  public static EnumEntries<ThemeMode> getEntries() {
    return $ENTRIES;
  }

  public final String getRawValue() {
    return this.rawValue;
  }
}
