/*
 * Callback that plays haptic feedback on the given view and then runs a search with empty text on
 * the caffeine search view model. The search is tagged as a clear or a cancel depending on the
 * kind.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 reports a clear action with empty text; any other kind reports a cancel. */
public final class ClearOrCancelAction implements Function0 {
    public final int kind;
    public final View view;
    public final CaffeineSearchViewModel callback;

    public ClearOrCancelAction(View view, CaffeineSearchViewModel callback, int kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CaffeineSearchViewModel callback = this.callback;
        View view = this.view;
        switch (kind) {
            case 0:
                // Both branches play the same feedback before searching; only the search type
                // passed with the empty text differs.
                CustomTopBar.performHapticFeedback(6, view);
                callback.searchCaffeine("", SearchCallback.CLEAR_TYPE);
                return unit;
            default:
                CustomTopBar.performHapticFeedback(6, view);
                callback.searchCaffeine("", SearchCallback.CANCEL_TYPE);
                return unit;
        }
    }
}
