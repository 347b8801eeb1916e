/*
 * Maps each Variant ordinal to a case number, 1 for Variant1 and 2 for Variant2; a constant
 * missing at run time leaves its slot 0.
 */
package unnamed;

public abstract class VariantSwitchMap {
  public static final int[] $SwitchMap$unnamed$Variant;

  static {
    int[] ordinals = new int[Variant.values().length];
    try {
      ordinals[Variant.Variant1.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[Variant.Variant2.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$Variant = ordinals;
  }
}
