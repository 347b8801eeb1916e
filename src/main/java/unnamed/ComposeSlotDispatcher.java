/*
 * Routes a composer call to one of three static composing methods on ComposeSlotOwner, chosen by
 * the slot number fixed at construction and given the stored owner.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeSlotDispatcher implements SuspendFunction2 {
   public final int slot;
   public final ComposeSlotOwner owner;

   public ComposeSlotDispatcher(ComposeSlotOwner owner, int slot) {
      this.slot = slot;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Object result;
      int slot = this.slot;
      ComposeSlotOwner owner = this.owner;
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      // Slot 0 selects composeStart, slot 1 selects composeMiddle, and any other value, negative
      // ones included, selects composeEnd.
      switch (slot) {
         case 0:
            result = ComposeSlotOwner.composeStart(owner, composer, changed);
            break;
         case 1:
            result = ComposeSlotOwner.composeMiddle(owner, composer, changed);
            break;
         default:
            result = ComposeSlotOwner.composeEnd(owner, composer, changed);
            break;
      }
      return result;
   }
}
