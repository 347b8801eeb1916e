/*
 * A single four-argument function whose kind picks which of four static functions receives the
 * arguments, each cast to that function's parameter types. Kinds 0, 1 and 2 pass an
 * AnimatedContentScope, a Boolean or String, a Composer and an Integer. Any other kind goes to the
 * PlatformSelectionBehaviors_androidKt branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

public final class ComposeLambdaDispatcher implements Function4 {
    /**
     * Fixed at construction. The values 0, 1 and 2 pick the animated-content functions, and every
     * other value picks the last branch.
     */
    public final int kind;

    public ComposeLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Casts happen inside each branch, so passing, for example, a String as the second
        // argument for kind 0 raises ClassCastException.
        switch (kind) {
            case 0:
                return AnimatedContentBoolean.invokeBoolean((AnimatedContentScope) first, (Boolean) second, (Composer)
                        third, (Integer) fourth
                );
            case 1:
                return PremiumButtonSingletonsKt.invokeTextContent((AnimatedContentScope) first, (String)
                        second, (Composer) third, (Integer) fourth
                );
            case 2:
                return AnimatedContentStringAlt.invokeStringAlt((AnimatedContentScope) first, (String) second,
                        (Composer) third, (Integer) fourth
                );
            default:
                return PlatformSelectionBehaviors_androidKt.b((ConfigStore2) first, (Context) second,
                        (SelectedTextType
                                ) third, (LocaleList) fourth
                );
        }
    }
}
