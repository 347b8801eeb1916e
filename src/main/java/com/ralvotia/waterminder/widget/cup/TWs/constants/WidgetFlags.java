/*
 * Declares nine public int constants, FLAG_1 to FLAG_9, in a final class with no methods or logic.
 * Nothing here computes or checks them, so any caller depends on these exact values.
 */
package com.ralvotia.waterminder.widget.cup.TWs.constants;

public final class WidgetFlags {
    public static final int FLAG_1 = -604698139;
    public static final int FLAG_2 = 215195320;
    public static final int FLAG_3 = -1136340840;
    public static final int FLAG_4 = -292762374;
    public static final int FLAG_5 = -1352208534;
    public static final int FLAG_6 = -1429611386;
    public static final int FLAG_7 = -130183217;
    public static final int FLAG_8 = -624209505;
    public static final int FLAG_9 = -476941813;
}
