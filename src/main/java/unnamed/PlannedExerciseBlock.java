/*
 * Value type for a block of planned exercise steps: a repetition count, an optional description
 * and a step list, with equality, hashing and toString all built from those three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlannedExerciseBlock {
   public final int repetitions;
   public final ArrayList steps;
   public final String description;

   public PlannedExerciseBlock(int repetitions, String description, ArrayList steps) {
      this.repetitions = repetitions;
      this.steps = steps;
      this.description = description;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be a
      // PlannedExerciseBlock with the same repetitions, a description equal under
      // Objects2.areEqual, and equal steps lists.
      boolean notSame = this != other;
      boolean no = false;
      boolean result = no;
      if (notSame) {
         if (other instanceof PlannedExerciseBlock) {
            PlannedExerciseBlock block = (PlannedExerciseBlock)other;
            result = no;
            if (this.repetitions == block.repetitions) {
               result = no;
               if (Objects2.areEqual(this.description, block.description)) {
                  result = no;
                  // ArrayList.equals compares elements in order, so the same steps in a different
                  // order are not equal.
                  if (this.steps.equals(block.steps)) {
                     result = true;
                  }
               }
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   public final String getDescription() {
      return this.description;
   }

   public final int getRepetitions() {
      return this.repetitions;
   }

   /**
    * Returns the stored list itself, so a caller's changes show up in this block, in its equality
    * and in its hash.
    */
   public final List<PlannedExerciseStep> getSteps() {
      return this.steps;
   }

   @Override
   public final int hashCode() {
      // The hash is (repetitions*31 + description hash)*31 + steps hash; for 2 repetitions, a null
      // description and empty steps that is (62+0)*31 + 1 = 1923.
      int repetitionsHash = this.repetitions * 31;
      String description = this.description;
      int combined = (repetitionsHash + (description != null ? description.hashCode() : 0)) * 31;
      return this.steps.hashCode() + combined;
   }

   @Override
   public final String toString() {
      int repetitions = this.repetitions;
      String description = this.description;
      ArrayList steps = this.steps;
      // For example, 2 repetitions with no description and no steps print
      // "PlannedExerciseBlock(repetitions=2, description=null, steps=[])".
      StringBuilder builder = new StringBuilder("PlannedExerciseBlock(repetitions=");
      builder.append(repetitions);
      builder.append(", description=");
      builder.append(description);
      builder.append(", steps=");
      builder.append(steps);
      builder.append(")");
      return builder.toString();
   }
}
