/*
 * Wraps a selection registrar as a no-argument function for text selection code, deferring the
 * call until invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class BasicTextSelectionFunction implements Function0 {
    public final int kind;
    public final SelectionRegistrar registrar;

    public BasicTextSelectionFunction(SelectionRegistrar selectionRegistrar, int i) {
        this.kind = i;
        this.registrar = selectionRegistrar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 calls BasicTextKt.f with the registrar; every other value, not just 1, falls
        // through to BasicTextKt.r.
        switch (this.kind) {
            case 0:
                return BasicTextKt.f(this.registrar);
            default:
                return BasicTextKt.r(this.registrar);
        }
    }
}
