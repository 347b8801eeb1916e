package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo;

import kotlin.jvm.functions.Function0;

/**
 * One class stands in for 29 composable lambdas. kind picks the target, and first, second and
 * third are cast per case, so their types must suit the kind set at construction or invoke throws
 * ClassCastException.
 */
public final class ComposeContentLambda2 implements BinaryFunction {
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

    /**
     * Always builds kind 28, which only the default branch handles. Its parameter order differs
     * from the field order.
     */
    public ComposeContentLambda2(BinaryFunction second, BinaryFunction third, PaddingValues first, int flags) {
        this.kind = 28;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 27 are matched explicitly; 28 and every other value fall into the
        // SegmentedButtonKt call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // obj2 is the caller's changed-flags Integer and goes on as the last argument; it
                // must not be null.
                int intValue = ((Integer) obj2).intValue();
                return AlertDialogKt.e((ColumnScope) this.first, (BinaryFunction) this.second, (BinaryFunction) this.third, this.flags, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This case passes third ahead of second, so the constructor used must put the
                // Alignment in third.
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) this.first, (Alignment) this.third, (BinaryFunction) this.second, this.flags, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BackdropScaffoldKt.a((BackdropValue) this.first, (BinaryFunction) this.second, (BinaryFunction) this.third, this.flags, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) this.first, (FiveArgFunction) this.third, (BinaryFunction) this.second, this.flags, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 before updateChangedFlags; for example, stored flags 6 become 7.
                CalculateShineLottieViewKt.CalculateShineLottieView((OnboardingGoalUiState) this.first, (NameInputState) this.second, (CalculateGoalViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CanvasKt.a((Modifier) this.first, (String) this.second, (UnaryFunction) this.third, this.flags, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 6, 16, 17, 20, 21, 22, 24 and 26 pass flags as stored, without setting bit
                // 0 or calling updateChangedFlags.
                CharacterCupGlanceWidget.widgetAvailableRestart((CharacterCupGlanceWidget) this.first, (CharacterCupInfo.Available) this.second, (WMApplication) this.third, this.flags, composer);
                return VoidResult.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // second and third are passed uncast, so this case accepts them of any type.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.first, this.second, this.third, this.flags, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CoreTextFieldKt.o((Modifier) this.first, (TextFieldSelectionManager) this.third, (BinaryFunction) this.second, this.flags, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardInitViewKt.DashboardInitView((DashboardViewModel) this.first, (NewDashboardActivity) this.second, (WMApplication) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, this.flags, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ExposedDropdownMenu_androidKt.a((View) this.first, (Density) this.second, (Function0) this.third, this.flags, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HCInstallPromptDialogKt.HCInstallPromptDialog((Function0) this.first, (Function0) this.second, (WMApplication) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryDrinkFilterViewKt.HistoryDrinkFilterChip((PremiumActions) this.first, (WMApplication) this.second, (UnaryFunction) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryViewAllModalSheetKt.HistoryViewAllModalSheet((PremiumActions) this.first, (HistoryViewAllArgs) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ImportCsvViewKt.ImportCSVInitView((ImportState) this.first, (ImportCSVActivity) this.second, (WMApplication) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffects.effectWithScope((LifecycleSource) this.first, (LifecycleScopeState) this.second, (UnaryFunction) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffects.effectWithHolder((LifecycleSource) this.first, (LifecycleHolder) this.second, (UnaryFunction) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LogOtherDrinkModalSheetKt.LogOtherDrinkModalSheet((PremiumActions) this.first, (LogOtherDrinkArgs) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MoreAppsViewKt.MoreAppsItemView((MoreAppItem) this.first, (WMApplication) this.second, (UnaryFunction) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MultiLayeredCupsViewKt.showCupItem((CommonCup) this.first, (PremiumActions) this.second, (WMApplication) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NutrientOnboardingPagesKt.showOnboardingCupRow((WMApplication) this.first, (CupRow) this.second, (Function0) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NutrientOnboardingPagesKt.showOnboardingDrinkRow((WMApplication) this.first, (DrinkRow) this.second, (Function0) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingOtherDrinkTypePageViewKt.OnboardingTrackOtherDrinkTypeScreen((WMApplication) this.first, (DrinkGridViewModel) this.second, (NameInputState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RestoreFromBackupInitViewKt.selectedFileCard((WMApplication) this.first, (String) this.second, (Function0) this.third, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // third is passed uncast and ahead of second; only second must be a
                // BinaryFunction.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) this.first, this.third, (BinaryFunction) this.second, this.flags, composer, intValue);
            }
            case 26: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // third, the Modifier, is passed ahead of second, the BinaryFunction.
                RingHomeScreenKt.showRingSquare((PaddingValues) this.first, (Modifier) this.third, (BinaryFunction) this.second, composer, this.flags);
                return VoidResult.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RingProgressViewKt.WaterRingProgressView((WMApplication) this.first, (MainActivity) this.second, (WaterRingViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            }
            // Reached by kind 28 from the PaddingValues constructor and by any unmatched kind.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SegmentedButtonKt.i((BinaryFunction) this.second, (BinaryFunction) this.third, (PaddingValues) this.first, this.flags, composer, intValue);
            }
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
     * Takes third before second, and second must already be a BinaryFunction.
     */
    public ComposeContentLambda2(Object first, Object third, BinaryFunction second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }
}
