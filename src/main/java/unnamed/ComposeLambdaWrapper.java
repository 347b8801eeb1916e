/*
 * Captures up to five call arguments, a changed-flags int and a kind number, then replays one of
 * fifteen composable calls when invoked with a Composer. The constructors differ only in which
 * slot each argument lands in, so each call site can pass values in the callee's own order. invoke
 * casts the slots back according to kind. Most branches rebuild their flags from the stored mask
 * and return vxa.a. Kinds 4, 7, 8 and 13 instead forward both ints and return the callee's result.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Restart lambda shared by several composables; kind selects which one is re-invoked with the captured arguments
public final class ComposeLambdaWrapper implements f44 {
    /**
     * Values 0 to 13 pick a named branch. Every other value, including 14, runs the default
     * WaterGoalView branch.
     */
    public final int kind;
    /**
     * The five Object slots have no fixed type. Their runtime type depends on kind, and a wrong
     * pairing only fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object state;
    public final Object application;
    public final Object param;
    public final Object function;
    public final Object extra;
    /**
     * For most kinds this is the $changed mask of the original call. For kinds 4, 7, 8 and 13 it
     * is passed as an ordinary int argument before the composer.
     */
    public final int changedFlags;

    /**
     * Slot order (application, state, param, function, extra) matches the casts of kinds 0, 4, 8,
     * 9, 11 and 13.
     */
    public ComposeLambdaWrapper(Object application, Object state, Object param, Object function, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.application = application;
        this.param = param;
        this.function = function;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Same slots as the Object overload, but with state first. Passing a statically typed
     * PremiumActions and WMApplication routes the call here.
     */
    public ComposeLambdaWrapper(PremiumActions state, WMApplication application, Object param, Object function, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.application = application;
        this.param = param;
        this.function = function;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * onDismiss is taken before achievements so the parameters follow
     * BottomSheetAchievementInitView's order. They land in function and param, which the kind 2
     * branch reads in that order.
     */
    public ComposeLambdaWrapper(PremiumActions activity, WMApplication application, Function0 onDismiss, List achievements, AchievementsState achievementsState, int changedFlags) {
        this.kind = 2;
        this.state = activity;
        this.application = application;
        this.function = onDismiss;
        this.param = achievements;
        this.extra = achievementsState;
        this.changedFlags = changedFlags;
    }

    /**
     * The application argument sits fourth, matching kinds 10, 12 and the default branch, which
     * cast state, param, function, application and extra in that order.
     */
    public ComposeLambdaWrapper(Object state, Object param, Object function, WMApplication application, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.application = application;
        this.param = param;
        this.function = function;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * The int sits third so this matches InsightsScrollContent, which the kind 7 branch calls with
     * changedFlags between the k44 and i44 arguments.
     */
    public ComposeLambdaWrapper(f44 application, k44 state, int changedFlags, i44 param, f44 function, f44 extra) {
        this.kind = 7;
        this.application = application;
        this.state = state;
        this.changedFlags = changedFlags;
        this.param = param;
        this.function = function;
        this.extra = extra;
    }

    /**
     * Kind 5 reads param first, so the CupEditorParams argument is stored there even though it is
     * passed ahead of the activity.
     */
    public ComposeLambdaWrapper(CupEditorParams params, PremiumActions activity, WMApplication application, Function0 onDismiss, c44 onSaved, int changedFlags) {
        this.kind = 5;
        this.param = params;
        this.state = activity;
        this.application = application;
        this.function = onDismiss;
        this.extra = onSaved;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The incoming changed value is used only by kinds 4, 7, 8 and 13. Every other branch
        // derives its flags from the stored changedFlags.
        switch (this.kind) {
            case 0:
                // OR-ing in bit 0 before updateChangedFlags follows the Compose restart pattern
                // for forcing recomposition. For example, a stored mask of 6 becomes 7 before
                // normalisation.
                AddCupInitViewsKt.AddCupInitView((WMApplication) this.application, (PremiumActions) this.state, (OtherDrinkViewModel) this.param, (Function0) this.function, (c44) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 1:
                AddShortcutInitViewKt.AddShortcutInitView((PremiumActions) this.state, (WMApplication) this.application, (ShortcutViewModel) this.param, (Function0) this.function, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 2:
                BottomSheetAchievementInitViewKt.BottomSheetAchievementInitView((PremiumActions) this.state, (WMApplication) this.application, (Function0) this.function, (List) this.param, (AchievementsState) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 3:
                // Unlike its neighbours, this branch passes the stored mask as is, with no bit set
                // and no updateChangedFlags.
                CaffeineViewsKt.showCaffeineRow((PremiumActions) this.state, (WMApplication) this.application, (Water) this.param, (Date) this.function, (Modifier) this.extra, composer, this.changedFlags);
                return vxa.a;
            case 4:
                // The callee receives both the stored int and the composer's changed value, and
                // its return value becomes invoke's result.
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.application, this.state, this.param, this.function, this.extra, this.changedFlags, composer, changed);
            case 5:
                CupEditorViewsKt.CupEditorPanePage((CupEditorParams) this.param, (PremiumActions) this.state, (WMApplication) this.application, (Function0) this.function, (c44) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 6:
                HistoryDayViewKt.HistoryDayInitView((MainActivity) this.state, (WMApplication) this.application, (WindowSizeClass) this.param, (NativeAd) this.function, (GestureState) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 7:
                return HistoryDrinkInsightsTabKt.InsightsScrollContent((f44) this.application, (k44) this.state, this.changedFlags, (i44) this.param, (f44) this.function, (f44) this.extra, composer, changed);
            case 8:
                return ListItemKt.b((f44) this.application, (f44) this.state, (f44) this.param, (f44) this.function, (f44) this.extra, this.changedFlags, composer, changed);
            case 9:
                ScannerViewsKt.NutrientScannerInitView((WMApplication) this.application, (PremiumActions) this.state, (NutrientViewModel) this.param, (Function0) this.function, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 10:
                // In this and the next branch the WMApplication cast reads the application slot
                // even though it is the fourth argument, which relies on the fourth-position
                // constructor having been used.
                OnboardingLayoutsKt.OnboardingStaticLayoutEasyTracking((GoalProgressState) this.state, (EasyTrackingStep) this.param, (OnboardingStep3) this.function, (WMApplication) this.application, (i44) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 11:
                ProfileInitViewKt.ProfileInitView((WMApplication) this.application, (PremiumActions) this.state, (ProfileStateHolder) this.param, (Function0) this.function, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 12:
                RingHomeScreenKt.RingHomeScreen((WaterRingViewModel) this.state, (HomeInsightsState) this.param, (MainActivity) this.function, (WMApplication) this.application, (PhoneType) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
            case 13:
                return TransitionKt.b((Transition) this.application, (Transition.TransitionAnimationState) this.state, this.param, this.function, (FiniteAnimationSpec) this.extra, this.changedFlags, composer, changed);
            default:
                // Reached for kind 14 and for any kind with no case above.
                WaterGoalViewKt.WaterGoalView((OnboardingGoalUiState) this.state, (OnboardingViewModel) this.param, (GoalProgressState) this.function, (WMApplication) this.application, (View) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return vxa.a;
        }
    }
}
