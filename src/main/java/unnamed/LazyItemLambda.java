/*
 * Adapts a lazy-list item callback of three arguments (item scope, composer, change flags) to one
 * of three composable item renderers, chosen by kind. Both constructors capture a navigator, an
 * id, the application, a host activity and a view. Every branch forwards these unchanged, together
 * with the cast arguments.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class LazyItemLambda implements Function3 {
    public final PremiumActions host;
    public final Navigator state;
    public final long id;
    public final View view;
    public final WMApplication application;
    /**
     * 0 renders a reminder row, 1 a static reminder card, and any other value the add button. The
     * second constructor always sets 1, while the first takes kind from its caller.
     */
    public final int kind;

    public LazyItemLambda(Navigator navigator, long id, WMApplication application, PremiumActions baseActivity, View view, int kind) {
        this.kind = kind;
        this.state = navigator;
        this.id = id;
        this.application = application;
        this.host = baseActivity;
        this.view = view;
    }

    public LazyItemLambda(WMApplication application, long id, View view, PremiumActions baseActivity, Navigator navigator) {
        this.kind = 1;
        this.application = application;
        this.id = id;
        this.view = view;
        this.host = baseActivity;
        this.state = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        Navigator navigator = this.state;
        long id = this.id;
        WMApplication application = this.application;
        PremiumActions baseActivity = this.host;
        View view = this.view;
        switch (i) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return RemindersViewKt.renderItem(navigator, id, application, baseActivity, view, lazyItemScope, composer, changed);
            }
            case 1: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return StaticRemindersViewKt.reminderCardItem(navigator, id, application, baseActivity, view, lazyItemScope, composer, changed);
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return StaticRemindersViewKt.addButtonItem(navigator, id, application, baseActivity, view, lazyItemScope, composer, changed);
            }
        }
    }
}
