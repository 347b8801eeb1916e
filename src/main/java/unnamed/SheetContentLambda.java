/*
 * Captures the settings and callbacks of a Compose sheet so that SheetDefaultsKt.c can be called
 * later with no arguments, using the stored values.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;

public final class SheetContentLambda implements Function0 {
   public final boolean skipPartiallyExpanded;
   public final Function0 onDismiss;
   public final Function0 onStateChange;
   public final SheetValue sheetValue;
   public final SheetCallback sheetState;
   public final boolean enabled;

   public SheetContentLambda(
           boolean skipPartiallyExpanded, Function0 onDismiss, Function0 onStateChange, SheetValue sheetValue, SheetCallback sheetState, boolean enabled
   ) {
      this.skipPartiallyExpanded = skipPartiallyExpanded;
      this.onDismiss = onDismiss;
      this.onStateChange = onStateChange;
      this.sheetValue = sheetValue;
      this.sheetState = sheetState;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      SheetCallback sheetState = this.sheetState;
      boolean enabled = this.enabled;
      // The argument order differs from the field order: sheetValue goes last, after sheetState
      // and enabled. Keep this order when editing.
      return SheetDefaultsKt.c(skipPartiallyExpanded, onDismiss, onStateChange, sheetState, enabled, sheetValue);
   }
}
