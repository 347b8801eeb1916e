/*
 * Focuses a view and shows the soft keyboard for it. Mode 0 requests focus and then posts mode 2
 * to the view, so the keyboard request runs on a later message-loop pass. Mode 1 shows the
 * keyboard straight away with no flags.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewFocusRunnable implements Runnable {
   public final int mode;
   public final View view;

   public ViewFocusRunnable(int mode, View view) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      View view = this.view;
      switch (mode) {
         case 0 -> {
            view.requestFocus();
            // Posting defers showSoftInput until after the focus change has been processed.
            view.post(new ViewFocusRunnable(2, view));
         }
         case 1 -> ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
         // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
         default -> view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
      }
   }
}
