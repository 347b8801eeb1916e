/*
 * A restart lambda that calls LayoutSpacersKt.Spacer again with the captured modifier and flags.
 * The second argument it receives is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SpacerComposableLambda extends Lambda implements Function2 {
   public final ComposeModifier $modifier;
   public final int $$changed;
   public final int $$default;

   public SpacerComposableLambda(ComposeModifier $modifier, int $$changed, int $$default) {
      super(2);
      this.$modifier = $modifier;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer) composer;
      // Sets bit 0 of the captured flags before the call; a captured value of 6, for example,
      // becomes 7.
      int changedFlags = this.$$changed | 1;
      LayoutSpacersKt.Spacer(this.$modifier, currentComposer, changedFlags, this.$$default);
      return Unit.INSTANCE;
   }
}
