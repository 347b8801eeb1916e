/*
 * Re-runs emoji processing on a TextView once processing is available, but only while the given
 * filter is still installed on it and it is attached to a window. onInitialized posts this object
 * to the view's Handler, so run() executes on that handler's thread. The view and filter are held
 * through weak references so that this listener does not keep them reachable.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterAttachListener extends InitializableTask implements Runnable {
   public final WeakReference textViewRef;
   public final WeakReference filterRef;

   public FilterAttachListener(TextView textView, EmojiTextFilter filter) {
      this.textViewRef = new WeakReference<>(textView);
      this.filterRef = new WeakReference<>(filter);
   }

   @Override
   public final void onInitialized() {
      TextView textView = (TextView)this.textViewRef.get();
      if (textView != null) {
         Handler handler = textView.getHandler();
         // With no handler, the work is dropped rather than run on the calling thread.
         if (handler != null) {
            handler.post(this);
         }
      }
   }

   @Override
   public final void run() {
      TextView textView = (TextView)this.textViewRef.get();
      InputFilter filter = (InputFilter)this.filterRef.get();
      // Either referent may already have been collected, in which case there is nothing to update.
      if (filter == null) {
         return;
      } else if (textView == null) {
         return;
      } else {
         InputFilter[] filters = textView.getFilters();
         if (filters == null) {
            return;
         }
         int index = 0;

         // Only continue while the filter is still installed on the view.
         while (true) {
            if (index >= filters.length) {
               return;
            }

            // This is an identity check, so an equal but different filter instance does not count.
            if (filters[index] == filter) {
               break;
            }

            index++;
         }

         if (!textView.isAttachedToWindow()) {
            return;
         }

         CharSequence text = textView.getText();
         EmojiTextProcessor processor = EmojiTextProcessor.get();
         int length;
         if (text == null) {
            length = 0;
         } else {
            length = text.length();
         }

         // Processes the whole text, from 0 to its length; null text gives a length of 0.
         CharSequence processed = processor.process(0, length, text, Integer.MAX_VALUE, 0);
         // The view is only updated when the processor returned a different object.
         if (text != processed) {
            // The selection is read before setText and reapplied to the same processed object; if
            // only one end is valid, the cursor collapses to that offset.
            int selectionStart = Selection.getSelectionStart(processed);
            int selectionEnd = Selection.getSelectionEnd(processed);
            textView.setText(processed);
            if (processed instanceof Spannable) {
               Spannable spannable = (Spannable)processed;
               if (selectionStart >= 0 && selectionEnd >= 0) {
                  Selection.setSelection(spannable, selectionStart, selectionEnd);
               } else if (selectionStart >= 0) {
                  Selection.setSelection(spannable, selectionStart);
               } else if (selectionEnd >= 0) {
                  Selection.setSelection(spannable, selectionEnd);
               }
            }
         }
      }
   }
}
