/*
 * Compose callback that renders a text-field context menu for a TextFieldSelectionManager,
 * choosing the shared implementation or the Android one by kind.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

public final class ContextMenuLambda2 implements SuspendFunction2 {
   public final int kind;
   public final TextFieldSelectionManager selectionManager;
   public final SuspendFunction2 content;
   /**
    * Change bits fixed at construction and passed on unchanged, separate from the flags that
    * arrive with each invoke call.
    */
   public final int changed;

   public ContextMenuLambda2(TextFieldSelectionManager selectionManager, SuspendFunction2 content, int changed, int kind) {
      this.kind = kind;
      this.selectionManager = selectionManager;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object arg, Object flags) {
      // Kind 0 calls CommonContextMenuAreaKt and any other kind calls ContextMenu_androidKt, each
      // with the same manager, content and changed bits, followed by the live composer and unboxed
      // flags.
      switch(this.kind) {
      case 0:
         arg = CommonContextMenuAreaKt.e(this.selectionManager, this.content, this.changed, (Composer)arg, ((Integer)flags).intValue());
         break;
      default:
         arg = ContextMenu_androidKt.c(this.selectionManager, this.content, this.changed, (Composer)arg, ((Integer)flags).intValue());
      }

      return arg;
   }
}
