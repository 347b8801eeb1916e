/*
 * Adapts a Compose menu-positioning call to a two-argument function over the anchor and menu
 * IntRects. The call receives the captured expanded-state holder with both rects, and kind chooses
 * which material or material3 helper handles them.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

public final class MenuAnchorLambda implements BinaryFunction {
   /**
    * 0 and 1 select the material3 and material AndroidMenu helpers. 2 selects the material
    * ExposedDropdownMenuBoxScope helper, and any other value selects the material3 one.
    */
   public final int kind;
   public final MutableState expandedState;

   public MenuAnchorLambda(MutableState expandedState, int kind) {
      this.kind = kind;
      this.expandedState = expandedState;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // The casts throw ClassCastException unless both arguments are IntRect instances.
      IntRect anchorBounds = (IntRect)first;
      IntRect menuBounds = (IntRect)second;
      MutableState expandedState = this.expandedState;
      switch (kind) {
         case 0 -> { return AndroidMenu_androidKt.e(expandedState, anchorBounds, menuBounds); }
         case 1 -> { return androidx.compose.material.AndroidMenu_androidKt.d(expandedState, anchorBounds, menuBounds); }
         case 2 -> { return ExposedDropdownMenuBoxScope.c(expandedState, anchorBounds, menuBounds); }
         default -> { return androidx.compose.material3.ExposedDropdownMenuBoxScope.e(expandedState, anchorBounds, menuBounds); }
      }
   }
}
