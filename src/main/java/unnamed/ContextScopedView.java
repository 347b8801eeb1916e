/*
 * Adds nothing to ContextScopedBase; the constructor forwards context and options unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextScopedView extends ContextScopedBase {
    public ContextScopedView(Context context, ScopeOptions options) {
        super(context, options);
    }
}
