/*
 * Fills an array, indexed by each e22 constant's ordinal, with case numbers 1 to 5 for LEFT,
 * RIGHT, TOP, BASELINE and BOTTOM.
 */
package unnamed;

// Ordinal lookup table used by switches over the e22 constants
public abstract class AlignmentSwitchMap {
   /**
    * Sized to all the constants. A slot that gets no assignment, or whose constant is absent at
    * run time, keeps 0.
    */
   public static final int[] $SwitchMap$unnamed$e22 = new int[e22.values().length];

   static {
      try {
         $SwitchMap$unnamed$e22[e22.LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$e22[e22.RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$e22[e22.TOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$e22[e22.BASELINE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$e22[e22.BOTTOM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
