/*
 * Packs the arguments of a progress indicator composable so it can be invoked later as a
 * two-argument function. invoke casts its arguments to Composer and Integer and hands them, after
 * all captured fields in constructor order, to ProgressIndicatorKt.y or to the material package's
 * ProgressIndicatorKt.e. The callee's result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressIndicatorLambda implements SuspendFunction2 {
   // Selects the material3 (0) or material (other) indicator.
   public final int kind;
   public final Modifier modifier;
   /**
    * Colors are held as long values and passed through without conversion.
    */
   public final long color;
   public final long trackColor;
   public final int strokeCap;
   /**
    * changed and defaults are passed to the callee exactly as given.
    */
   public final int changed;
   public final int defaults;

   public ProgressIndicatorLambda(Modifier modifier, long color, long trackColor, int strokeCap, int changed, int defaults, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.color = color;
      this.trackColor = trackColor;
      this.strokeCap = strokeCap;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Object result;
      switch (this.kind) {
         case 0:
            result = ProgressIndicatorKt.y(this.modifier, this.color, this.trackColor, this.strokeCap, this.changed, this.defaults, (Composer)composerObject, (Integer)flagsObject);
            break;
         default:
            result = androidx.compose.material.ProgressIndicatorKt.e(this.modifier, this.color, this.trackColor, this.strokeCap, this.changed, this.defaults, (Composer)composerObject, (Integer)flagsObject);
      }

      return result;
   }
}
