/*
 * Compose callback that picks one of two BottomSheetNotificationPermission renderers by kind and
 * forwards the composer and the change flags to it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda2 implements SuspendFunction2 {
   public final int kind;
   public final BottomSheetNotificationPermission permission;

   public ContentLambda2(BottomSheetNotificationPermission permission, int kind) {
      this.kind = kind;
      this.permission = permission;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Object result;
      // Kind 0 renders contentLambda and every other kind renders headerLambda; flags must be a
      // boxed Integer, or the cast throws ClassCastException.
      switch(this.kind) {
      case 0:
         result = BottomSheetNotificationPermission.contentLambda(this.permission, (Composer)composer, ((Integer)flags).intValue());
         break;
      default:
         result = BottomSheetNotificationPermission.headerLambda(this.permission, (Composer)composer, ((Integer)flags).intValue());
      }

      return result;
   }
}
