/*
 * Maps VariantKind ordinals to case numbers: Variant1 to 1 and Variant2 to 2. Other constants stay
 * 0, and a constant missing at run time is skipped.
 */
package unnamed;

public abstract class VariantSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$VariantKind;

    static {
        int[] ordinals = new int[VariantKind.values().length];
        try {
            ordinals[VariantKind.Variant1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VariantKind.Variant2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VariantKind = ordinals;
    }
}
