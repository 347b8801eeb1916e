/*
 * Captures every argument of a Material 3 chip call and runs it when invoked as a two-argument
 * function of a Composer and a change flag. kind chooses the entry point: 0 calls ChipKt.c and any
 * other value calls ChipKt.k, and the captured arguments go through unchanged in both cases.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class ChipComposable implements SuspendFunction2 {
   public final int kind;
   public final Function0 onClick;
   /**
    * label and content are two-argument functions of the same interface this class implements,
    * which is how slot content is handed to the chip.
    */
   public final SuspendFunction2 label;
   public final Modifier modifier;
   public final boolean enabled;
   public final SuspendFunction2 content;
   public final Shape shape;
   public final ChipColors colors;
   public final ChipElevation elevation;
   public final BorderStroke border;
   public final MutableInteractionSource interactionSource;
   /**
    * Both bit sets are stored once at construction and forwarded unchanged on every invocation,
    * separately from the change flag passed to invoke.
    */
   public final int changedBits;
   public final int changedBits2;

   public ChipComposable(Function0 onClick, SuspendFunction2 label, Modifier modifier, boolean enabled, SuspendFunction2 content,
                         Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border,
                         MutableInteractionSource interactionSource, int changedBits, int changedBits2, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.content = content;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.interactionSource = interactionSource;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      if (kind == 0) {
         Composer comp = (Composer) composer;
         int changedVal = (Integer) changed;
         return ChipKt.c(onClick, label, modifier, enabled, content, shape,
                 colors, elevation, border, interactionSource,
                 changedBits, changedBits2, comp, changedVal);
      } else {
         Composer comp = (Composer) composer;
         int changedVal = (Integer) changed;
         return ChipKt.k(onClick, label, modifier, enabled, content, shape,
                 colors, elevation, border, interactionSource,
                 changedBits, changedBits2, comp, changedVal);
      }
   }
}
