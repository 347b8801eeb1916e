package unnamed;

public abstract class MapEntryDefaults {
   /**
    * Shared field metadata for a map entry that has string keys and message values, with the
    * message's default instance.
    */
   public static final FieldInfo mapEntryMetadata = new FieldInfo(FieldType.STRING, FieldType.MESSAGE, DefaultMessage2.getDefaultInstance());
}
