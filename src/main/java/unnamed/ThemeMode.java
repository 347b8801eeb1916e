package unnamed;

public enum ThemeMode {
  /**
   * Each rawValue matches its constant name, but callers read rawValue, so renaming a constant
   * leaves it unchanged.
   */
  water_minder_theme("water_minder_theme"),
  system("system");

  /**
   * The entries list is built once from values().
   */
  private static final ValueListView $ENTRIES = EnumEntriesFactory.entriesOf(values());

  public static final ThemeModeCompanion Companion = new ThemeModeCompanion();

  private final String rawValue;

  private ThemeMode(
      String rawValue
  ) {
    this.rawValue = rawValue;
  }

  public static ValueListView getEntries() {
    return $ENTRIES;
  }

  public final String getRawValue() {
    return this.rawValue;
  }
}
