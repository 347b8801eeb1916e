/*
 * Maps each tw0 constant's ordinal to a switch case number: SUSPEND 1, DROP_LATEST 2, DROP_OLDEST
 * 3. A constant absent at run time is skipped, and its slot stays 0.
 */
package unnamed;

public abstract class BufferOverflowMapping {
   public static final int[] $SwitchMap$unnamed$tw0;

   static {
      int[] mapping = new int[tw0.values().length];
      try {
         mapping[tw0.SUSPEND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[tw0.DROP_LATEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[tw0.DROP_OLDEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$tw0 = mapping;
   }
}
