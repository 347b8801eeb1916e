/*
 * Adapts one piece of Compose item content to a three-argument function. kind chooses the target:
 * a lazy-list item call that takes a LazyItemScope, or one of two movable-content calls that take
 * an AnyPair. The composer and the changed-flags int come in as the second and third arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

public final class ContentLambda implements TernaryFunction {
   /**
    * 0 selects the lazy-list item path and 1 selects MovableContentKt.k. Any other value falls
    * through to MovableContentKt.a.
    */
   public final int kind;
   public final LazyItemContent2 content;

   public ContentLambda(LazyItemContent2 content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (kind) {
         case 0 -> {
            LazyItemScope scope = (LazyItemScope) first;
            Composer composer = (Composer) second;
            // Unboxing the third argument throws if it is null or is not an Integer.
            int changed = (Integer) third;
            return LazyListScope.a(content, scope, composer, changed);
         }
         case 1 -> {
            AnyPair pair = (AnyPair)first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            return MovableContentKt.k(content, pair, composer, changed);
         }
         default -> {
            AnyPair pair = (AnyPair)first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            return MovableContentKt.a(content, pair, composer, changed);
         }
      }
   }
}
