/*
 * Holds the arguments of one of five composables so the Compose runtime can run it again later;
 * invoke receives the Composer and dispatches on kind. Kind 0 calls AchievementTopBar, 1 calls
 * CupItemView, 2 calls DatePickerDialogView, 3 calls OtherDrinkDateTimeView, and any other value
 * calls OnboardingSuccessStoryPageView. firstArg, secondArg and modifier are untyped slots whose
 * meaning depends on kind. The constructor and kind must agree, or invoke's casts throw
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke. Values other than 0 to 3 fall through to the default branch,
     * which the kind 4 constructor targets.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Despite the name, invoke reads a Modifier here only for kinds 0 and 1; kind 2 reads a
     * Function1, kind 3 an AddDrinkUiState and kind 4 a GoalProgressState.
     */
    public final Object modifier;
    /**
     * Forwarded unchanged as the callee's long arguments. In kind 1, packedFlagsB is passed after
     * enabled rather than right after packedFlagsA.
     */
    public final long packedFlagsA;
    public final long packedFlagsB;
    public final boolean enabled;
    /**
     * invoke ORs 1 into changed and runs the result through updateChangedFlags before passing it
     * on. forceFlags is forwarded as is, but kinds 1 and 4 do not pass it at all.
     */
    public final int changed;
    public final int forceFlags;

    /**
     * Builds a kind 0 wrapper: app goes in firstArg, onBackClick in secondArg and the Modifier in
     * modifier.
     */
    public ComposableLambdaWrapper(
            WMApplication app,
            long packedFlagsA,
            long packedFlagsB,
            boolean enabled,
            Function0 onBackClick,
            Modifier modifier,
            int changed,
            int forceFlags
    ) {
        this.kind = 0;
        this.firstArg = app;
        this.packedFlagsA = packedFlagsA;
        this.packedFlagsB = packedFlagsB;
        this.enabled = enabled;
        this.secondArg = onBackClick;
        this.modifier = modifier;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Builds a kind 4 wrapper. The GoalProgressState goes into the modifier slot, which is where
     * the default branch of invoke casts it back from.
     */
    public ComposableLambdaWrapper(
            WMApplication app,
            StoriesViewModel stories,
            long packedFlagsA,
            long packedFlagsB,
            GoalProgressState goalProgressState,
            boolean enabled,
            int changed,
            int forceFlags
    ) {
        this.kind = 4;
        this.firstArg = app;
        this.secondArg = stories;
        this.packedFlagsA = packedFlagsA;
        this.packedFlagsB = packedFlagsB;
        this.modifier = goalProgressState;
        this.enabled = enabled;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Needed for kinds 2 and 3, which no typed constructor sets. The caller must put objects of
     * the types that kind's branch casts to into the three slots.
     */
    public ComposableLambdaWrapper(
            Object firstArg,
            Object secondArg,
            Object modifier,
            long packedFlagsA,
            long packedFlagsB,
            boolean enabled,
            int changed,
            int forceFlags,
            int kind
    ) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.packedFlagsA = packedFlagsA;
        this.packedFlagsB = packedFlagsB;
        this.enabled = enabled;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Builds a kind 1 wrapper. packedFlagsB follows enabled in the parameter list, matching the
     * argument order of CupItemView_3XDdZGQ.
     */
    public ComposableLambdaWrapper(
            Modifier modifier,
            CommonCup cup,
            HydrateButtonState hydrateState,
            long packedFlagsA,
            boolean enabled,
            long packedFlagsB,
            int changed,
            int forceFlags
    ) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstArg = cup;
        this.secondArg = hydrateState;
        this.packedFlagsA = packedFlagsA;
        this.enabled = enabled;
        this.packedFlagsB = packedFlagsB;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every branch returns this Unit value and ignores p1.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                WMApplication application = (WMApplication) firstArg;
                Function0 onBackClick = (Function0) secondArg;
                Modifier modifierArg = (Modifier) modifier;
                Composer composer = (Composer) p0;
                // ORing 1 sets the lowest bit of the changed mask (for example 6 becomes 7) before
                // updateChangedFlags adjusts it for the restarted call. The same step repeats in
                // every branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AchievementComposablesKt.AchievementTopBar_qi6gXK8(application, packedFlagsA, packedFlagsB, enabled,
                        onBackClick, modifierArg, composer, updateChangedFlags, forceFlags);
                return unit;
            }
            case 1: {
                Modifier modifierArg = (Modifier) modifier;
                CommonCup cup = (CommonCup) firstArg;
                HydrateButtonState hydrateState = (HydrateButtonState) secondArg;
                Composer composer = (Composer) p0;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HydrateCupMenuKt.CupItemView_3XDdZGQ(modifierArg, cup, hydrateState, packedFlagsA, enabled, packedFlagsB,
                        composer, updateChangedFlags);
                return unit;
            }
            case 2: {
                Date date = (Date) firstArg;
                Function0 onDismiss = (Function0) secondArg;
                Function1 onDateSelected = (Function1) modifier;
                Composer composer = (Composer) p0;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DateTimePickerDialogsKt.DatePickerDialogView_jB83MbM(date, onDismiss, onDateSelected, packedFlagsA,
                        packedFlagsB, enabled, composer, updateChangedFlags, forceFlags);
                return unit;
            }
            case 3: {
                LogOtherDrinkViewModel viewModel = (LogOtherDrinkViewModel) firstArg;
                PremiumActions activity = (PremiumActions) secondArg;
                AddDrinkUiState addDrinkState = (AddDrinkUiState) modifier;
                Composer composer = (Composer) p0;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LogOtherDrinkDateTimeViewKt.OtherDrinkDateTimeView_jB83MbM(viewModel, activity, addDrinkState,
                        packedFlagsA, packedFlagsB, enabled, composer, updateChangedFlags, forceFlags);
                return unit;
            }
            // Handles kind 4 and any other value not matched above.
            default: {
                WMApplication application = (WMApplication) firstArg;
                StoriesViewModel stories = (StoriesViewModel) secondArg;
                GoalProgressState goalProgressState = (GoalProgressState) modifier;
                Composer composer = (Composer) p0;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Unlike kinds 0, 2 and 3, this callee takes no forceFlags argument.
                OnboardingSelectionPagesKt.OnboardingSuccessStoryPageView_Y0xEhic(application, stories, packedFlagsA,
                        packedFlagsB, goalProgressState, enabled, composer, updateChangedFlags);
                return unit;
            }
        }
    }
}
