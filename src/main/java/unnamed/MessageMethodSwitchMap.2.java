/*
 * Builds a static table, filled once at class initialization, that maps each MessageMethod
 * constant's ordinal to a switch case number from 1 to 7 in the order listed.
 */
package unnamed;

// Ordinal lookup table used by switch statements over MessageMethod
public abstract class MessageMethodSwitchMap {
   /**
    * Sized to MessageMethod.values().length. A constant absent at run time throws
    * NoSuchFieldError, which the matching catch swallows, so its slot stays 0, as does the slot of
    * any unlisted constant.
    */
   public static final int[] $SwitchMap$unnamed$MessageMethod = new int[MessageMethod.values().length];

   static {
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
   }
}
