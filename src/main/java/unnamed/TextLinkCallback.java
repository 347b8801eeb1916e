/*
 * One Function1 class serving two callbacks, chosen by mode. Mode 0 treats the argument as a
 * TextLayoutResult and forwards it, with scope and callback, to BasicTextKt.g. Any other mode
 * treats it as a DisposableEffectScope and forwards it to TextLinkScope.c. Either way the
 * delegate's result is returned.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

public final class TextLinkCallback implements Function1 {
   public final Function1 callback;
   public final int mode;
   public final TextLinkScope scope;

   public TextLinkCallback(TextLinkScope scope, Function1 callback, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object argument) {
      // Every non-zero mode, for example 1 or -5, takes the default branch. An argument of the
      // wrong type for the mode throws ClassCastException.
      switch(this.mode) {
      case 0:
         TextLayoutResult layoutResult = (TextLayoutResult)argument;
         TextLinkScope layoutScope = this.scope;
         Function1 layoutCallback = this.callback;
         return BasicTextKt.g(layoutScope, layoutCallback, layoutResult);
      default:
         DisposableEffectScope effectScope = (DisposableEffectScope)argument;
         TextLinkScope linkScope = this.scope;
         Function1 effectCallback = this.callback;
         return TextLinkScope.c(linkScope, effectCallback, effectScope);
      }
   }
}
