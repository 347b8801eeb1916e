/*
 * Holds a screen's captured arguments and acts as a two-argument function that calls one of four
 * composable screens, picked by kind. invoke casts its first argument to the Composer, ignores the
 * second and always returns the Unit singleton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ComposeScreenLambda implements SuspendFunction2 {
    public final int kind;
    public final PremiumActions content;
    public final Function0 callback;
    public final int flags;
    public final WMApplication application;

    /**
     * This constructor fixes kind to 1, the activity content screen. The other constructor takes
     * the kind explicitly and has its arguments in a different order.
     */
    public ComposeScreenLambda(PremiumActions content, WMApplication application, Function0 callback, int flags) {
        this.kind = 1;
        this.content = content;
        this.application = application;
        this.callback = callback;
        this.flags = flags;
    }

    public ComposeScreenLambda(WMApplication application, PremiumActions content, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.application = application;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        switch (this.kind) {
            case 0:
                AchievementDetailViewKt.ShareButtonWithFlags(this.content, this.application, this.callback, (Composer) obj, this.flags);
                return unitSingleton;
            case 1:
                ActivityContentKt.ActivityContent(this.content, this.application, this.callback, (Composer) obj, this.flags);
                return unitSingleton;
            case 2:
                // Kinds 2 and 3 set bit 0 of the flags and pass them through updateChangedFlags,
                // for example flags 4 become 5 first. Kinds 0 and 1 pass the flags unchanged.
                NotificationPermissionViewKt.NotificationPermissionScreen(this.application, this.content, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unitSingleton;
            // Every kind other than 0, 1 or 2 ends up here.
            default:
                InitViewKt.InitView(this.application, this.content, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unitSingleton;
        }
    }
}
