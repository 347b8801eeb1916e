/*
 * Renders one of two screens' content inside an animated transition, with kind fixed by which
 * constructor overload is used. The (WMApplication, boolean) constructor gives kind 0, the
 * DataSyncPromptViews title, which also takes the AnimatedContentScope and a Boolean from invoke.
 * The (boolean, WMApplication) constructor gives kind 1, the ReminderScreens notification screen,
 * which takes PremiumActions and a Function0 from invoke instead.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ScreenTransitionLambda implements AnimatedContentContent {
    // Selects which screen content invoke renders.
    public final int kind;
    public final WMApplication application;
    public final boolean flag;

    public ScreenTransitionLambda(boolean flag, WMApplication application) {
        this.kind = 1;
        this.flag = flag;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kind 1 has no case of its own and is handled by default.
        switch (this.kind) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                Composer composer = (Composer) obj3;
                // The fourth argument is the changed-flags int, passed on unchanged.
                int intValue = ((Integer) obj4).intValue();
                return DataSyncPromptViews.titleContent(this.application, this.flag, animatedContentScope, ((Boolean) obj2).booleanValue(), composer, intValue);
            }
            default: {
                PremiumActions premiumActions = (PremiumActions) obj;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                return ReminderScreens.notificationScreen(this.flag, this.application, premiumActions, (Function0) obj2, composer, intValue);
            }
        }
    }

    public ScreenTransitionLambda(WMApplication application, boolean flag) {
        this.kind = 0;
        this.application = application;
        this.flag = flag;
    }
}
