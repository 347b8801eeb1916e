/*
 * An ordering result that is already decided: every compare call returns this same object, so
 * later comparisons in a chain are skipped, and signum reports the stored result.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyResult extends Ordering2 {
   public final int result;

   public EmptyResult(int result) {
      this.result = result;
   }

   @Override
   public final Ordering2 compareInts(int left, int right) {
      return this;
   }

   @Override
   public final Ordering2 compareWith(Object left, Object right, Comparator comparator) {
      return this;
   }

   @Override
   public final Ordering2 compareBooleans(boolean left, boolean right) {
      return this;
   }

   @Override
   public final Ordering2 compareBooleansReversed(boolean left, boolean right) {
      return this;
   }

   @Override
   public final int signum() {
      return this.result;
   }
}
