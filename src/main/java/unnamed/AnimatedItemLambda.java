/*
 * A three-argument function object that stores values at construction and, when invoked with a
 * scope, a composer and change flags, passes them all to one of two composable functions. The mode
 * field is fixed by the constructor used. Mode 0 calls DataSyncPromptViews.notNowButton and mode 1
 * calls NotificationMessageViewsKt.buildMessageItem. The state and callback fields are typed
 * Object so that both modes can share them, and invoke casts them back to the types that
 * constructor stored.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class AnimatedItemLambda implements Function3 {
    /**
     * Set only by the constructors: 0 by the MutableIntState one and 1 by the ChartMode one.
     * invoke sends every value other than 0 to the buildMessageItem branch.
     */
    public final int mode;
    public final Object state;
    public final boolean enabled;
    public final Object callback;
    public final View view;
    public final WMApplication app;
    public final long delayMillis;

    public AnimatedItemLambda(MutableIntState state, boolean enabled, View view, Function0 callback, WMApplication app, long delayMillis) {
        this.mode = 0;
        this.state = state;
        this.enabled = enabled;
        this.view = view;
        this.callback = callback;
        this.app = app;
        this.delayMillis = delayMillis;
    }

    /**
     * Stores the ChartMode in state and the view model in callback, the slots where invoke's
     * default branch reads them back.
     */
    public AnimatedItemLambda(boolean enabled, WMApplication app, ChartMode state, long delayMillis, View view, ReminderMessageViewModel reminderMessageViewModel) {
        this.mode = 1;
        this.enabled = enabled;
        this.app = app;
        this.state = state;
        this.delayMillis = delayMillis;
        this.view = view;
        this.callback = reminderMessageViewModel;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                MutableIntState intState = (MutableIntState) this.state;
                Function0 function = (Function0) this.callback;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObject;
                Composer composer = (Composer) composerObject;
                // The change flags arrive boxed, so a null or non-Integer argument fails here
                // before the target composable runs.
                int changed = (Integer) changedObject;
                return DataSyncPromptViews.notNowButton(intState, this.enabled, this.view, function, this.app, this.delayMillis, scope, composer, changed);
            }
            default: {
                ChartMode chartMode = (ChartMode) this.state;
                ReminderMessageViewModel viewModel = (ReminderMessageViewModel) this.callback;
                LazyItemScope scope = (LazyItemScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                return NotificationMessageViewsKt.buildMessageItem(this.enabled, this.app, chartMode, this.delayMillis, this.view, viewModel, scope, composer, changed);
            }
        }
    }
}
