/*
 * Defers one of three boolean checks on a stored TextLinkScope until invoked and returns the
 * answer boxed as a Boolean. Kinds 0 and 1 pick BasicTextKt checks, and any other value calls
 * TextLinkScope.l.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

public final class TextLinkCheckLambda implements Function0 {
    public final int kind;
    public final TextLinkScope scope;

    public TextLinkCheckLambda(TextLinkScope textLinkScope, int i) {
        this.kind = i;
        this.scope = textLinkScope;
    }

    @Override
    public final Object invoke() {
        TextLinkScope textLinkScope = this.scope;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(BasicTextKt.e(textLinkScope));
            case 1:
                return Boolean.valueOf(BasicTextKt.k(textLinkScope));
            default:
                return Boolean.valueOf(TextLinkScope.l(textLinkScope));
        }
    }
}
