/*
 * Builds a lookup table from DrinkType ordinals to the case numbers 1 and 2 that a switch over
 * DrinkType uses.
 */
package unnamed;

/** Maps DrinkType ordinals to switch case indices. */
public abstract class DrinkTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DrinkType;

    static {
        // Slots for constants given no case stay 0.
        int[] map = new int[DrinkType.values().length];
        try {
            map[DrinkType.OtherDrink.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DrinkType.Caffeine.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DrinkType = map;
    }
}
