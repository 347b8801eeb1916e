/*
 * Packs many two-argument callbacks into one class. Each instance holds a case number and two
 * captured objects. When invoke runs, it casts the two captures and its own two arguments to the
 * types that case expects, then forwards all four to one static method. Most cases take a Composer
 * and an Integer as the call-time pair, while others take Float, Constraints, Density or key
 * pairs. Cases 11 and 25 run their work inline and return the shared UnitSingleton. All three
 * fields are final, so one instance always runs the same branch with the same captures.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.gestures.AnchoredDragScope;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.material.FabPlacement;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.Typography;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerImplKt;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.AddMultiIngredientsCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.MyCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.CharacterSelectionActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.PromoCodeActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo;

import kotlin.jvm.functions.Function0;

public final class TwoArgLambdaDispatcher implements TwoArgCallback {
    /**
     * Case selector read by invoke. Values 0 through 28 pick a named branch, and every other
     * value, negative ones included, falls through to the default branch.
     */
    public final int a;
    /**
     * First captured object. Each branch casts it to its own leading parameter type, so a mismatch
     * with a shows up as a ClassCastException only when invoke runs, not at construction.
     */
    public final Object b;
    /**
     * Second captured object, cast per branch like b. Case 12 passes it on without a cast.
     */
    public final Object c;

    /**
     * Stores the selector and both captures without any checks, so the caller must pair a with
     * captures of the types that case expects.
     */
    public TwoArgLambdaDispatcher(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        // Returned by the inline cases 11 and 25, which produce no value of their own.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        Object obj3 = this.c;
        Object obj4 = this.b;
        switch (i) {
            case 0:
                // Captures come first and call-time arguments second. With a = 0, for example, b
                // is the activity and c the view model, followed by the Composer and Integer
                // passed to invoke.
                return AddMultiIngredientsCupsActivity.composeContent((AddMultiIngredientsCupsActivity) obj4, (AddCupViewModel) obj3, (Composer) obj, (Integer) obj2);
            case 1:
                // Both call-time arguments must be Float here rather than the usual Composer and
                // Integer.
                return AnchoredDraggableKt.f((AnchoredDragScope) obj4, (FloatHolder) obj3, (Float) obj, (Float) obj2);
            case 2:
                return BasicTooltipKt.g((String) obj4, (TwoArgCallback) obj3, (Composer) obj, (Integer) obj2);
            case 3:
                return BottomNavigationKt.k((WindowInsets) obj4, (ThreeArgCallback) obj3, (Composer) obj, (Integer) obj2);
            case 4:
                return BottomSheetAchievementDialog.onViewCreatedTopBar((BottomSheetAchievementDialog) obj4, (WMApplication) obj3, (Composer) obj, (Integer) obj2);
            case 5:
                return BottomSheetScaffoldKt.d((ThreeArgCallback) obj4, (BottomSheetScaffoldState) obj3, (Composer) obj, (Integer) obj2);
            case 6:
                // Cases 6 and 20 receive a SubcomposeMeasureScope and Constraints at call time
                // instead of a Composer.
                return BoxWithConstraintsKt.c((MeasurePolicy) obj4, (ThreeArgCallback) obj3, (SubcomposeMeasureScope) obj, (Constraints) obj2);
            case 7:
                return CsvRecordListViewKt.DismissBackgroundContent((Modifier) obj4, (SwipeToDismissBoxValue) obj3, (Composer) obj, (Integer) obj2);
            case 8:
                return CharacterCupGlanceWidget.content((CharacterCupInfo) obj4, (CharacterCupGlanceWidget) obj3, (Composer) obj, (Integer) obj2);
            case 9:
                return CharacterCupGlanceWidget.contentWithLock((CharacterCupGlanceWidget) obj4, (CharacterCupInfo.Available) obj3, (Composer) obj, (Integer) obj2);
            case 10:
                return CharacterSelectionActivity.composeContent((CharacterSelectionActivity) obj4, (CharacterViewModel) obj3, (Composer) obj, (Integer) obj2);
            case 11:
                ConfigStore2[] configStore2Arr = (ConfigStore2[]) obj4;
                Counter counter = (Counter) obj3;
                UnitSingleton unitSingleton2 = (UnitSingleton) obj;
                KeyHolder keyHolder = (KeyHolder) obj2;
                // Calling getClass on a null reference throws NullPointerException, so a null unit
                // or key stops this branch before the array is touched.
                unitSingleton2.getClass();
                keyHolder.getClass();
                // Writes at the counter's current index and then advances it, so repeated calls
                // fill the array in order. With value at 2, the key lands in slot 2 and value
                // becomes 3. Once value equals the array length, the store throws
                // ArrayIndexOutOfBoundsException, although the counter has already advanced.
                configStore2Arr[counter.value++] = keyHolder;
                return unitSingleton;
            case 12:
                // Passes c without a cast, so any object is accepted in that position.
                return ComposerImpl.c((MovableContent) obj4, obj3, (Composer) obj, (Integer) obj2);
            case 13:
                // The order differs from the other branches: the call-time Integer comes first,
                // and the second argument is passed on uncast.
                return ComposerImplKt.b((RememberManager) obj4, (SlotWriter) obj3, (Integer) obj, obj2);
            case 14:
                return DefaultTextContextMenuDropdownProvider_androidKt.f((TextContextMenuDataProvider) obj4, (TextContextMenuSession) obj3, (Composer) obj, (Integer) obj2);
            case 15:
                return FloatingActionButtonKt.g((TwoArgCallback) obj4, (TwoArgCallback) obj3, (Composer) obj, (Integer) obj2);
            case 16:
                return HealthConnectActivity.invokeInnerContent((HealthConnectActivity) obj4, (HealthPermissionsViewModel) obj3, (Composer) obj, (Integer) obj2);
            case 17:
                return HydrateFragment.setCharacterView((WMApplication) obj4, (HydrateFragment) obj3, (Composer) obj, (Integer) obj2);
            case 18:
                // Cases 18 and 19 differ only in the arrangement type they cast c to and the
                // LazyGridDslKt method they reach.
                return LazyGridDslKt.f((GridCells) obj4, (Arrangement.Horizontal) obj3, (Density) obj, (Constraints) obj2);
            case 19:
                return LazyGridDslKt.e((GridCells) obj4, (Arrangement.Vertical) obj3, (Density) obj, (Constraints) obj2);
            case 20:
                return LazyLayoutKt.f((LazyLayoutItemContentFactory) obj4, (LazyLayoutMeasurePolicy) obj3, (SubcomposeMeasureScope) obj, (Constraints) obj2);
            case 21:
                return MaterialThemeKt.c((Typography) obj4, (TwoArgCallback) obj3, (Composer) obj, (Integer) obj2);
            case 22:
                return MyCupsActivity.composeContent((MyCupsActivity) obj4, (MyCupsViewModel) obj3, (Composer) obj, (Integer) obj2);
            case 23:
                return NewAddOtherDrinkActivity.composeRoot((NewAddOtherDrinkActivity) obj4, (String) obj3, (Composer) obj, (Integer) obj2);
            case 24:
                return NewProfileActivity.composeContent((NewProfileActivity) obj4, (ProfileStateHolder) obj3, (Composer) obj, (Integer) obj2);
            case 25:
                BorderSpec borderSpec = (BorderSpec) obj4;
                Function0 function0 = (Function0) obj3;
                Integer num = (Integer) obj;
                // Only the Integer is null-checked. The Intent is cast and stored even when it is
                // null.
                num.getClass();
                // The pair is stored before function0 runs, so the callback can already read the
                // new value from borderSpec.
                borderSpec.value = new AnyPair(num, (Intent) obj2);
                function0.invoke();
                return unitSingleton;
            case 26:
                return PromoCodeActivity.createContentWithModel((PromoCodeActivity) obj4, (PromoCodeViewModel) obj3, (Composer) obj, (Integer) obj2);
            case 27:
                return RingHomeScreenKt.ringTitleSlot((RingLayoutSizes) obj4, (WMApplication) obj3, (Composer) obj, (Integer) obj2);
            case 28:
                return RingHomeContent.content((RingHomeContent) obj4, (WMApplication) obj3, (Composer) obj, (Integer) obj2);
            default:
                // Reached for every a outside 0 to 28, so an unmatched selector lands here instead
                // of raising an error.
                return ScaffoldKt.g((FabPlacement) obj4, (TwoArgCallback) obj3, (Composer) obj, (Integer) obj2);
        }
    }
}
