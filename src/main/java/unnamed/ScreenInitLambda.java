/*
 * Restart function for several settings and onboarding screens. It keeps the arguments of one
 * screen call and, when invoked with a Composer, calls that screen again with the same arguments.
 * The stored changed flags are adjusted before the screen is called again. kind decides which
 * screen runs and how the generic target and callback fields are cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity;

import kotlin.jvm.functions.Function0;

public final class ScreenInitLambda implements Function2 {
    public final WMApplication application;
    public final PremiumActions host;
    public final int kind;
    /**
     * Third screen argument, such as a view model, lock state holder or View, cast to the type its
     * kind expects.
     */
    public final Object target;
    /**
     * Back action for most kinds; for kind 0 it holds a settings view model instead.
     */
    public final Object callback;
    /**
     * Changed flags from the original call; they are OR-ed with 1 and passed through
     * updateChangedFlags before the screen is called again.
     */
    public final int changedFlags;

    /**
     * This constructor and the next two differ only in argument order; all store the same six
     * values.
     */
    public ScreenInitLambda(PremiumActions host, BaseViewModel viewModel, WMApplication application, Function0 onBack, int changedFlags, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = viewModel;
        this.application = application;
        this.callback = onBack;
        this.changedFlags = changedFlags;
    }

    public ScreenInitLambda(int changedFlags, int kind, PremiumActions host, WMApplication application, Object target, Object callback) {
        this.kind = kind;
        this.host = host;
        this.application = application;
        this.target = target;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public ScreenInitLambda(WMApplication application, PremiumActions host, BaseViewModel viewModel, Function0 onBack, int changedFlags, int kind) {
        this.kind = kind;
        this.application = application;
        this.host = host;
        this.target = viewModel;
        this.callback = onBack;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixed to kind 4, the week-start screen, whose view model comes before the host in the call.
     */
    public ScreenInitLambda(WeekStartViewModel viewModel, PremiumActions premiumActions, WMApplication application, Function0 onBack, int changedFlags) {
        this.kind = 4;
        this.target = viewModel;
        this.host = premiumActions;
        this.application = application;
        this.callback = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 4 pass the host as a PremiumActions; case 5 and the default cast it to a
        // specific activity, so the host must be that activity type.
        switch (this.kind) {
            case 0:
                // Here target is a View and callback a SettingsViewModel, not a back action.
                SocialAndVersionViews.SettingSocialAndVersionInfoView(this.host, this.application, (View) this.target, (SettingsViewModel) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ShortcutListInitViewKt.ShortcutListInitView(this.host, this.application, (LockStateHolder) this.target, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                // In this case and the next, the target is passed before the application, unlike
                // cases 0 and 1.
                UnitsInitViewKt.UnitsInitView(this.host, (CupListState) this.target, this.application, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                WeekDayInitViewKt.WeekDayInitView(this.host, (ReminderViewModel) this.target, this.application, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                WeekStartViewKt.WeekStartInitView((WeekStartViewModel) this.target, this.host, this.application, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                // For this case and the default the application is passed first and the host
                // second.
                WelcomeScreenKt.WelcomeInitView(this.application, (NewOnboardingActivity) this.host, (ChatBubbleHolder) this.target, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                YearlyOfferInitViewKt.YearlyOfferInitView(this.application, (NewYearlyOfferActivity) this.host, (WaterViewModel) this.target, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
