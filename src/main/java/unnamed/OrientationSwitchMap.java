/*
 * Three lookup tables turning enum ordinals into case numbers: LayoutOrientation VERTICAL 1,
 * HORIZONTAL 2; HorizontalAlignment LEFT 1, RIGHT 2, CENTER 3; VerticalAlignment TOP 1, BOTTOM 2.
 * Constants not listed keep 0.
 */
package unnamed;

public abstract class OrientationSwitchMap {
  public static final int[] $SwitchMap$unnamed$LayoutOrientation = new int[LayoutOrientation.values().length];
  public static final int[] $SwitchMap$unnamed$HorizontalAlignment;
  public static final int[] $SwitchMap$unnamed$VerticalAlignment;

  static {
    // Each entry has its own try, so a constant missing at run time leaves 0 rather than aborting
    // class initialization.
    try {
      $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.VERTICAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.HORIZONTAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // Sized from values() so every ordinal of the enum has a slot.
    $SwitchMap$unnamed$HorizontalAlignment = new int[HorizontalAlignment.values().length];
    try {
      $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.RIGHT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$HorizontalAlignment[HorizontalAlignment.CENTER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$VerticalAlignment = new int[VerticalAlignment.values().length];
    try {
      $SwitchMap$unnamed$VerticalAlignment[VerticalAlignment.TOP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$VerticalAlignment[VerticalAlignment.BOTTOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
