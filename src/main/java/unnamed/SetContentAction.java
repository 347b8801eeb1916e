/*
 * Callback that fires haptic feedback on the root view and then opens one of two screens. If a
 * PageBackStack was given, it pushes a NavigationEvent with a composable content slot. Otherwise
 * it launches OpenSettingsScreenCoroutine on the task scope with the activity and launcher. The
 * action number picks which screen, and every call returns the unit singleton.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class SetContentAction implements Function0 {

    public final LauncherWrapper launcher;
    public final PremiumActions baseActivity;
    public final WMApplication application;
    public final Navigator navigator;
    public final PageBackStack pageBackStack;
    public final View rootView;
    public final TaskScope scope;
    /**
     * 0 selects the first branch; any other value, negatives included, takes the default branch.
     */
    public final int action;

    public SetContentAction(View view, PageBackStack pageBackStack, TaskScope taskScope, Navigator navigator, WMApplication wMApplication, PremiumActions baseActivity, LauncherWrapper launcherWrapper, int i) {
        this.action = i;
        this.rootView = view;
        this.pageBackStack = pageBackStack;
        this.scope = taskScope;
        this.navigator = navigator;
        this.application = wMApplication;
        this.baseActivity = baseActivity;
        this.launcher = launcherWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                View view = this.rootView;
                final PageBackStack pageBackStack = this.pageBackStack;
                final TaskScope coroutineScope = this.scope;
                final Navigator navigator = this.navigator;
                final WMApplication wMApplication = this.application;
                final PremiumActions baseActivity = this.baseActivity;
                final LauncherWrapper launcherWrapper = this.launcher;

                ViewUtils.performHapticFeedback(6, view);

                // A null back stack is the only thing that picks the coroutine path; on that path
                // the navigator and application go unused, and baseActivity and launcher are used
                // nowhere else.
                if (pageBackStack != null) {
                    // Action 0 pairs NavigationEvent flag 1 with ContentSlotAdapter 14 under key
                    // 892261022; the default branch uses flag 0, adapter 13 and key 381248863.
                    pageBackStack.push(new NavigationEvent(navigator, 1), ComposableLambdaKt.composableLambdaInstance(892261022, true, new ContentSlotAdapter(14, wMApplication)));
                } else {
                    // The coroutine gets variant 0 here and 1 in the default branch, so each
                    // action opens its own screen on both paths.
                    CoroutineLauncher.launch(coroutineScope, null, null, new OpenSettingsScreenCoroutine(baseActivity, launcherWrapper, null, 0), 3);
                }
                return UnitSingleton.INSTANCE;
            default:
                View view2 = this.rootView;
                final PageBackStack pageBackStack2 = this.pageBackStack;
                final TaskScope coroutineScope2 = this.scope;
                final Navigator navigator2 = this.navigator;
                final WMApplication wMApplication2 = this.application;
                final PremiumActions baseActivity2 = this.baseActivity;
                final LauncherWrapper launcherWrapper2 = this.launcher;

                ViewUtils.performHapticFeedback(6, view2);

                if (pageBackStack2 != null) {
                    pageBackStack2.push(new NavigationEvent(navigator2, 0), ComposableLambdaKt.composableLambdaInstance(381248863, true, new ContentSlotAdapter(13, wMApplication2)));
                } else {
                    CoroutineLauncher.launch(coroutineScope2, null, null, new OpenSettingsScreenCoroutine(baseActivity2, launcherWrapper2, null, 1), 3);
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
