/*
 * Compose callback that runs a MovableContent with a parameter, choosing one of two
 * MovableContentKt entry points by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

public final class MovableContentInvoker implements i44 {
   public final int kind;
   public final MovableContent content;

   public MovableContentInvoker(MovableContent content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object parameter, Object composer, Object flags) {
      Object result;
      // Kind 0 calls MovableContentKt.b and any other kind calls g; both receive the content, the
      // parameter, the composer and the flags unboxed from Integer.
      switch(this.kind) {
      case 0:
         result = MovableContentKt.b(this.content, parameter, (Composer)composer, ((Integer)flags).intValue());
         break;
      default:
         result = MovableContentKt.g(this.content, parameter, (Composer)composer, ((Integer)flags).intValue());
      }

      return result;
   }
}
