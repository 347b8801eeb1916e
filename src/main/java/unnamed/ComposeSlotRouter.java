/*
 * Single Function3 implementation that routes a three-argument call to one of thirteen static
 * functions, chosen by a classId fixed at construction. On every invoke, the three captured
 * objects in first, second and third are cast to the target's parameter types along with the three
 * call arguments, and a mismatched type throws ClassCastException. Most targets are composable
 * slot contents that take a scope, a Composer and an Integer, while cases 3 and 4 take geometry or
 * measurement arguments instead.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ComposeSlotRouter implements Function3 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The order differs here: the second parameter, a WMApplication, goes into third and the third
     * parameter goes into second, so targets that read WMApplication from third get this argument.
     */
    public ComposeSlotRouter(Object obj, WMApplication wMApplication, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.third = wMApplication;
        this.second = obj2;
    }

    public ComposeSlotRouter(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Ids 0 through 11 each pick their own case. Any other id falls through to the weight-page
        // content, whose first call argument must be a Float.
        switch (this.classId) {
            case 0:
                return AddMultiIngredientCup.addCupIconHeader((AddCupViewModel) this.first, (PremiumActions) this.second, (WMApplication) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return AddNutrientView.renderDeleteAction((NutrientPickerViewModel) this.first, (View) this.second, (Function0) this.third, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return AppBarKt.b((Function2) this.first, (Function2) this.second, (Function3) this.third, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) this.first, (Shape) this.second, (Density) this.third, (Path) obj, (Size) obj2, (LayoutDirection) obj3);
            case 4:
                return DragHandleKt.f((DragHandleSizes) this.first, (State) this.second, (MutableState) this.third, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 5:
                // This case passes the fields in the order second, third, first. With the
                // dedicated constructor below, that is the PremiumActions, then the WMApplication,
                // then the Function0.
                return HistoryViewAllInitViewKt.addLogButtonRow((PremiumActions) this.second, (WMApplication) this.third, (Function0) this.first, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return HistoryViewAllInitViewKt.logDayItem((LogDay) this.first, (LogDayItemOptions) this.second, (LogDayItemHandler) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                // Here third is read before first and second, matching the constructor that stores
                // the WMApplication in third and the MainActivity in first.
                return HydrateTwoPaneViewKt.hydrateCharacterSlot((WMApplication) this.third, (MainActivity) this.first, (HydrateButtonState) this.second, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return LogOtherDrinkTopBarKt.searchFieldRow((AddDrinkUiState) this.first, (WMApplication) this.third, (LogOtherDrinkViewModel) this.second, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return HomeTwoPaneLayout.multiLayeredInitLambda((MainActivity) this.first, (WMApplication) this.third, (CommonCupsViewModel) this.second, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return SearchBarView.searchTextFieldHint((String) this.first, (WMApplication) this.third, (String) this.second, (Function2) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return SettingsScreen.buildDetailPane((SettingsViewModel) this.first, (PremiumActions) this.second, (WMApplication) this.third, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return WeightPageViews.weightPageContent((OnboardingViewModel) this.first, (View) this.second, (MutableState) this.third, (Float) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Fixes classId to 5 and spreads the arguments so that invoke's case 5 receives them back in
     * constructor order.
     */
    public ComposeSlotRouter(PremiumActions baseActivity, WMApplication wMApplication, Function0 function0) {
        this.classId = 5;
        this.second = baseActivity;
        this.third = wMApplication;
        this.first = function0;
    }

    /**
     * Fixes classId to 7 and puts the WMApplication into third, as the four-argument WMApplication
     * constructor also does.
     */
    public ComposeSlotRouter(WMApplication wMApplication, MainActivity mainActivity, HydrateButtonState hydrateButtonState) {
        this.classId = 7;
        this.third = wMApplication;
        this.first = mainActivity;
        this.second = hydrateButtonState;
    }
}
