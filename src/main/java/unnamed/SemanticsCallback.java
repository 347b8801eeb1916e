/*
 * Applies the stored SemanticsLabel to a Compose semantics receiver when invoked, then returns the
 * shared unit value.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsCallback extends Lambda implements Function1 {
   public final int variant;
   public final SemanticsLabel label;

   public SemanticsCallback(SemanticsLabel semantics, int variant) {
      super(1);
      this.variant = variant;
      this.label = semantics;
   }

   @Override
   public final Object invoke(Object receiver) {
      UnitSingleton unit = UnitSingleton.INSTANCE;
      // Both branches make the same call, so the variant has no effect on the result.
      switch (this.variant) {
         case 0:
            SemanticsHelper.applySemantics((SemanticsPropertyReceiver)receiver, this.label);
            return unit;
         default:
            SemanticsHelper.applySemantics((SemanticsPropertyReceiver)receiver, this.label);
            return unit;
      }
   }
}
