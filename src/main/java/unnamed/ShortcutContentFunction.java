/*
 * Adapts one of two composable contents of NewShortcutActivity into a two-argument function. The
 * function receives a Composer and an Integer of change flags and forwards both, with the
 * activity, to the chosen content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity;

public final class ShortcutContentFunction implements Function2<Object, Object, Object> {
    // Selects which composable content of the activity is invoked.
    public final int kind;
    public final NewShortcutActivity activity;

    public ShortcutContentFunction(NewShortcutActivity newShortcutActivity, int kind) {
        this.kind = kind;
        this.activity = newShortcutActivity;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Kind 0 selects mainContent and any other kind selects secondaryContent. The second
        // argument must be an Integer, since it is unboxed.
        switch (this.kind) {
            case 0:
                return NewShortcutActivity.mainContent(this.activity, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return NewShortcutActivity.secondaryContent(this.activity, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
