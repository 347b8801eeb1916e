/*
 * Touch listener that forwards touches landing outside a dialog's content view to the dialog
 * itself. Bounds are computed on each touch from the view found as android.R.id.content, offset by
 * the left and top insets saved at construction; touches inside return false so normal handling
 * continues.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismisser implements View.OnTouchListener {
   public final Dialog dialog;
   public final int contentLeft;
   public final int contentTop;

   public OutsideTouchDismisser(Dialog dialog, Rect insets) {
      this.dialog = dialog;
      this.contentLeft = insets.left;
      this.contentTop = insets.top;
      ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
      configuration.getScaledWindowTouchSlop();
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View content = view.findViewById(android.R.id.content);
      // With a left inset of 10, content left 5 and width 100, the bounds span x from 15 to 115.
      int left = this.contentLeft + content.getLeft();
      int right = content.getWidth() + left;
      int top = this.contentTop + content.getTop();
      int bottom = content.getHeight() + top;
      RectF bounds = new RectF((float)left, (float)top, (float)right, (float)bottom);
      boolean handled;
      if (bounds.contains(event.getX(), event.getY())) {
         handled = false;
      } else {
         // Touches outside the content are forwarded to the dialog, ACTION_UP becoming ACTION_OUTSIDE.
         MotionEvent outsideEvent = MotionEvent.obtain(event);
         // The copy is the one edited, so the original event keeps its action.
         if (event.getAction() == 1) {
            outsideEvent.setAction(4);
         }

         view.performClick();
         handled = this.dialog.onTouchEvent(outsideEvent);
      }

      return handled;
   }
}
