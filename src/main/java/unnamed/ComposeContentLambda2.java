package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class stands in for the restart lambdas of the app's composables. kind picks the target,
 * and first, second and third are cast per case, so their types must suit the kind set at
 * construction or invoke throws ClassCastException. R8 had merged restart lambdas of library
 * composables into this class (Compose foundation, material and runtime internals, lifecycle
 * effects); those kinds are left out here, as the libraries restart their own composables. So
 * are the kinds of app composables that are Kotlin now (they restart themselves) or that no
 * longer exist under the names called (glance widget, import, backup, onboarding rows, more
 * apps, ring square, multi-layer cup, log-drink sheet): nothing constructs those kinds.
 */
public final class ComposeContentLambda2 implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Depending on the case, flags is forwarded unchanged or with bit 0 set and passed through
     * updateChangedFlags.
     */
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 before updateChangedFlags; for example, stored flags 6 become 7.
                CalculateShineLottieViewKt.CalculateShineLottieView((OnboardingGoalUiState) this.first, (GoalProgressState) this.second, (OnboardingViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardInitViewKt.DashboardInitView((DashboardViewModel) this.first, (NewDashboardActivity) this.second, (WMApplication) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HCInstallPromptDialogKt.HCInstallPromptDialog((Function0) this.first, (Function0) this.second, (WMApplication) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryDrinkFilterViewKt.HistoryDrinkFilterChip((PremiumActions) this.first, (WMApplication) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryViewAllModalSheetKt.HistoryViewAllModalSheet((PremiumActions) this.first, (HistoryViewAllArgs) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RingProgressViewKt.WaterRingProgressView((WMApplication) this.first, (MainActivity) this.second, (WaterRingViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default:
                // Kinds without a case here have no composable in the app.
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. first, second and third must hold the types that the chosen kind casts
     * them to.
     */
    public ComposeContentLambda2(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Takes third before second, and second must already be a Function2.
     */
    public ComposeContentLambda2(Object first, Object third, Function2 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }
}
