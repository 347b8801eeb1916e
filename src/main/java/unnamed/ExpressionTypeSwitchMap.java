/*
 * Gives each listed ExpressionType constant a fixed case number from 1 to 7, indexed by its
 * ordinal, so a switch can branch on the stored number instead of on the ordinal itself. Any
 * constant without an assignment keeps the value 0.
 */
package unnamed;

// Ordinal lookup table for switches over ExpressionType.
public abstract class ExpressionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ExpressionType = new int[ExpressionType.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for a constant that is absent at run
        // time leaves only that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.CONCAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.ALTERNATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.PLUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.QUEST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ExpressionType[ExpressionType.REPEAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
