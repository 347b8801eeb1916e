/*
 * Click handler that plays a haptic click on the captured view and then launches
 * GoalAnimationEffect in the view model's coroutine scope. An actionKind of 0 passes
 * FocusAction.INSTANCE; any other value passes AmountSheetType.INSTANCE.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewClickAction2 implements Function0 {
    public final int actionKind;
    public final View view;
    public final ShortcutViewModel viewModel;

    public ViewClickAction2(View view, ShortcutViewModel shortcutViewModel, int kind) {
        this.actionKind = kind;
        this.view = view;
        this.viewModel = shortcutViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        final int i = this.actionKind;
        switch (i) {
            case 0:
                // Haptic feedback comes before the launch, so it plays before the coroutine is
                // started.
                ViewUtils.performHapticClick(this.view);
                CoroutineLauncher.launch(ScopeProvider.scopeOf(this.viewModel), null, null, new GoalAnimationEffect(this.viewModel, FocusAction.INSTANCE, null, 5), 3);
                unit = Unit.INSTANCE;
                break;
            // Same steps as case 0; only the action object given to GoalAnimationEffect differs.
            default:
                View view = this.view;
                ShortcutViewModel shortcutViewModel = this.viewModel;
                ViewUtils.performHapticClick(view);
                CoroutineLauncher.launch(ScopeProvider.scopeOf(shortcutViewModel), null, null, new GoalAnimationEffect(shortcutViewModel, AmountSheetType.INSTANCE, null, 5), 3);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
