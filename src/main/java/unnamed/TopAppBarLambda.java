/*
 * Compose callback that captures every argument of a Material 3 top app bar call and replays it
 * when invoked with a composer and change flags. Kind 0 targets AppBarKt.j and any other kind
 * targets AppBarKt.z. Both calls pass the captured fields in the same positional order, so the
 * constructor's argument order has to match those functions' parameter lists.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TopAppBarLambda implements SuspendFunction2 {
   public final int kind;
   public final SuspendFunction2 title;
   public final Modifier modifier;
   public final SuspendFunction2 navigationIcon;
   public final i44 actions;
   /**
    * The two float sizes are passed by position only; their meaning comes from where they sit in
    * the AppBarKt parameter list.
    */
   public final float firstHeight;
   public final float secondHeight;
   public final WindowInsets windowInsets;
   public final TopAppBarColors colors;
   public final TopAppBarScrollBehavior scrollBehavior;
   /**
    * Change and default bitmasks fixed at construction and passed ahead of the live composer and
    * flags.
    */
   public final int changed;
   public final int defaults;

   public TopAppBarLambda(SuspendFunction2 title, Modifier modifier, SuspendFunction2 navigationIcon, i44 actions, float firstHeight, float secondHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaults, int kind) {
      this.kind = kind;
      this.title = title;
      this.modifier = modifier;
      this.navigationIcon = navigationIcon;
      this.actions = actions;
      this.firstHeight = firstHeight;
      this.secondHeight = secondHeight;
      this.windowInsets = windowInsets;
      this.colors = colors;
      this.scrollBehavior = scrollBehavior;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object arg, Object flags) {
      switch(this.kind) {
      case 0:
         // The first argument must be the Composer and flags a boxed Integer, or the casts throw
         // ClassCastException.
         arg = AppBarKt.j(this.title, this.modifier, this.navigationIcon, this.actions, this.firstHeight, this.secondHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changed, this.defaults, (Composer)arg, ((Integer)flags).intValue());
         break;
      default:
         arg = AppBarKt.z(this.title, this.modifier, this.navigationIcon, this.actions, this.firstHeight, this.secondHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changed, this.defaults, (Composer)arg, ((Integer)flags).intValue());
      }

      return arg;
   }
}
