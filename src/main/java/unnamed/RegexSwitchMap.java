/*
 * Maps each RegexOp constant's ordinal to a fixed case number from 1 to 18, so switch statements
 * over RegexOp branch on stable numbers rather than ordinals. For example, LITERAL maps to 3
 * whatever its ordinal is. Entries for ordinals not listed stay 0.
 */
package unnamed;

public abstract class RegexSwitchMap {
    /**
     * Sized by RegexOp.values() when the class initializes, so it has one slot per constant
     * present at run time.
     */
    public static final int[] $SwitchMap$unnamed$RegexOp = new int[RegexOp.values().length];

    static {
        // Each assignment has its own try. A constant missing from the RegexOp loaded at run time
        // then raises NoSuchFieldError only for its own entry, which stays 0, and the other
        // entries are still filled.
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.NO_MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.EMPTY_MATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.LITERAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.CHAR_CLASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.ANY_CHAR_NOT_NL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.ANY_CHAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.BEGIN_LINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.END_LINE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.BEGIN_TEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.END_TEXT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.WORD_BOUNDARY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.NO_WORD_BOUNDARY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.CAPTURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.STAR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.PLUS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.QUEST.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.CONCAT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RegexOp[RegexOp.ALTERNATE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
