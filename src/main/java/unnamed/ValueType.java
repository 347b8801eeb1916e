/*
 * Enum of three value kinds (array, boolean and int) with a shared companion instance.
 */
package unnamed;

public enum ValueType {
    ARRAY,
    BOOL,
    INT;

    public static final ValueTypeCompanion Companion = new ValueTypeCompanion();
}
