/*
 * Describes a map entry with string keys and message values, passing DefaultMessage2's default
 * instance for the value side.
 */
package unnamed;

public abstract class StringMessageMapEntry {
    public static final MapEntryInfo mapEntry;

    static {
        FieldType fieldType = FieldType.STRING;
        FieldType fieldType2 = FieldType.MESSAGE;
        DefaultMessage2 defaultMessage2 = DefaultMessage2.getDefaultInstance();
        mapEntry = new MapEntryInfo(fieldType, fieldType2, defaultMessage2);
    }
}
