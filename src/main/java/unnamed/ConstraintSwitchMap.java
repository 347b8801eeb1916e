/*
 * Fills a lookup from each ConstraintType ordinal to a fixed case number from 1 to 20, so a switch
 * over ConstraintType can branch on a dense int rather than on the constants. The table is built
 * once, when the class first loads, and is then read through the public array.
 */
package unnamed;

// Maps the enum's ordinals to the case numbers of the switches over it.
public abstract class ConstraintSwitchMap {
    /**
     * Sized from values().length, so any ordinal not given a number below reads as 0, which
     * matches none of the cases 1 to 20.
     */
    public static final int[] $SwitchMap$unnamed$ConstraintType = new int[ConstraintType.values().length];

    static {
        // Each entry has its own try: if a listed constant is absent from the enum at run time,
        // the NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            // Numbers follow this table's order, not the ordinals; for example, if LEFT_TO_LEFT
            // had ordinal 3, element 3 would hold 1.
            $SwitchMap$unnamed$ConstraintType[ConstraintType.LEFT_TO_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.LEFT_TO_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.RIGHT_TO_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.RIGHT_TO_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.START_TO_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.START_TO_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.END_TO_START.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.END_TO_END.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Numbers 1 to 8 cover the left, right, start and end pairs; 9 to 17 cover the top,
            // bottom and baseline pairs, and 18 to 20 the circular and centering types.
            $SwitchMap$unnamed$ConstraintType[ConstraintType.TOP_TO_TOP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.TOP_TO_BOTTOM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.TOP_TO_BASELINE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BOTTOM_TO_TOP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BOTTOM_TO_BOTTOM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BOTTOM_TO_BASELINE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BASELINE_TO_BOTTOM.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BASELINE_TO_TOP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.BASELINE_TO_BASELINE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.CIRCULAR_CONSTRAINT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.CENTER_HORIZONTALLY.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConstraintType[ConstraintType.CENTER_VERTICALLY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
    }
}
