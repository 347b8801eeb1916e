/*
 * Creates a single EntryTypeInfo at class load, with FieldType.STRING in both type positions and
 * an empty string as its third argument.
 */
package unnamed;

public abstract class StringFieldDefaults {
   public static final EntryTypeInfo defaultEntry;

   static {
      FieldType stringType = FieldType.STRING;
      defaultEntry = new EntryTypeInfo(stringType, stringType, "");
   }
}
