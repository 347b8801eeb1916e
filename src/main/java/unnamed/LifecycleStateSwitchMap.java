/*
 * Fills a table from LifecycleState3 ordinal to case numbers 1-4 once, when the class loads; any
 * constant not listed keeps 0.
 */
package unnamed;

/** Maps lifecycle states to the case indices used by switch statements. */
public abstract class LifecycleStateSwitchMap {
  public static final int[] $SwitchMap$unnamed$LifecycleState3 = new int[LifecycleState3.values().length];

  static {
    // Each entry has its own try, so a constant missing at run time leaves only its slot at 0
    // while the others still map.
    try {
      $SwitchMap$unnamed$LifecycleState3[LifecycleState3.RESUMED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$LifecycleState3[LifecycleState3.STARTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$LifecycleState3[LifecycleState3.CREATED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$LifecycleState3[LifecycleState3.INITIALIZED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
