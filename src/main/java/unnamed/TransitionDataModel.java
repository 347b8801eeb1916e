/*
 * Immutable value that holds a target size in Dp, open and close key-frame models, and the total
 * open and close durations. Equality and hashing cover all five fields. Both key-frame models must
 * be non-null, because those methods call hashCode and equals on them.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class TransitionDataModel {
   public final float targetValue;
   public final LabelLayout4 keyFrameOpenModel;
   public final BarLabelLayout keyFrameCloseModel;
   public final int openTotalDuration;
   public final int closeTotalDuration;

   public TransitionDataModel(float targetValue, LabelLayout4 keyFrameOpenModel, BarLabelLayout keyFrameCloseModel, int openTotalDuration, int closeTotalDuration) {
      this.targetValue = targetValue;
      this.keyFrameOpenModel = keyFrameOpenModel;
      this.keyFrameCloseModel = keyFrameCloseModel;
      this.openTotalDuration = openTotalDuration;
      this.closeTotalDuration = closeTotalDuration;
   }

   public final float getTargetValue_D9Ej5fM() {
      return this.targetValue;
   }

   public final LabelLayout4 getKeyFrameOpenModel() {
      return this.keyFrameOpenModel;
   }

   public final BarLabelLayout getKeyFrameCloseModel() {
      return this.keyFrameCloseModel;
   }

   public final int getOpenTotalDuration() {
      return this.openTotalDuration;
   }

   public final int getCloseTotalDuration() {
      return this.closeTotalDuration;
   }

   @Override
   public final String toString() {
      // The float is printed with a .dp suffix, so 12.0 shows as 12.0.dp.
      String target = (this.targetValue + ".dp");
      return "TransitionDataModel(targetValue=" + target + ", keyFrameOpenModel=" + this.keyFrameOpenModel
            + ", keyFrameCloseModel=" + this.keyFrameCloseModel + ", openTotalDuration=" + this.openTotalDuration
            + ", closeTotalDuration=" + this.closeTotalDuration + ")";
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order as result * 31 + next field hash.
      int result = Float.hashCode(this.targetValue);
      result = result * 31 + this.keyFrameOpenModel.hashCode();
      result = result * 31 + this.keyFrameCloseModel.hashCode();
      result = result * 31 + Integer.hashCode(this.openTotalDuration);
      result = result * 31 + Integer.hashCode(this.closeTotalDuration);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TransitionDataModel) {
            TransitionDataModel that = (TransitionDataModel)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Float.hashCode.
            if ((Float.compare(this.targetValue, that.targetValue) == 0) && this.keyFrameOpenModel.equals(that.keyFrameOpenModel)
                  && this.keyFrameCloseModel.equals(that.keyFrameCloseModel) && this.openTotalDuration == that.openTotalDuration
                  && this.closeTotalDuration == that.closeTotalDuration) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
