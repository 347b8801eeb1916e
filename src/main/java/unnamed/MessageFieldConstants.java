/*
 * Holds one FieldInfo, built once at class load from a STRING type, a MESSAGE type and
 * DefaultMessage2's default instance.
 */
package unnamed;

public abstract class MessageFieldConstants {
    public static final FieldInfo stringMessageField;

    static {
        FieldType stringType = FieldType.STRING;
        FieldType messageType = FieldType.MESSAGE;
        DefaultMessage2 defaultInstance = DefaultMessage2.getDefaultInstance();
        stringMessageField = new FieldInfo(stringType, messageType, defaultInstance);
    }
}
