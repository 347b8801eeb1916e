/*
 * Function applied to a GraphicsLayerScope that passes the held enabled flag and content lambda to
 * NavigationBarKt.e when kind is 0 and to NavigationRailKt.b for any other kind, returning that
 * helper's result.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function0;

public final class NavigationLayerInvoker implements UnaryFunction {
    public final Function0 content;
    public final boolean enabled;
    public final int kind;

    public NavigationLayerInvoker(boolean enabled, Function0 content, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Function0 content = this.content;
        // The argument must be a GraphicsLayerScope, or this cast throws ClassCastException.
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (kind) {
            case 0:
                return NavigationBarKt.e(enabled, content, graphicsLayerScope);
            default:
                return NavigationRailKt.b(enabled, content, graphicsLayerScope);
        }
    }
}
