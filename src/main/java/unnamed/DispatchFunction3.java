/*
 * Packs thirty unrelated single-argument callbacks into one class: the int chosen at construction
 * picks a branch of invoke, which casts the captured object and the call's argument to the types
 * that branch expects. Some branches act directly, building strings that guard against
 * self-reference, writing semantics, finishing an activity or updating a top bar height. The rest
 * hand both values to a static helper and return its result. Branches that work only by side
 * effect return the shared UnitSingleton instance.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.fragment.app.FragmentContainerView;

import com.android.billingclient.api.BillingClient;
import com.ralvotia.waterminder.common.util.DimensionUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.AddMultiIngredientsCupsActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;
import com.superwall.sdk.billing.BillingClientUseCase;
import com.superwall.sdk.billing.BillingError;
import com.superwall.sdk.billing.ConsumePurchaseUseCase;
import com.superwall.sdk.config.Assignments;
import com.superwall.sdk.contrib.threeteen.AmountFormats;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;

public final class DispatchFunction3 implements SingleArgFunction {
    /**
     * Fixed at construction and read on every invoke; 0 to 28 pick their own case, and any other
     * value, negatives included, falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds the branch's receiver; its real type must match what the chosen case casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object captured;

    public DispatchFunction3(Object obj, int i) {
        this.$r8$classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by each branch that works only by side effect.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        Object target = this.captured;
        switch (this.$r8$classId) {
            case 0:
                // Comparing by identity keeps a collection that holds itself from rendering its
                // own contents again, which would recurse without end; other elements go through
                // String.valueOf, so null prints as "null".
                return obj == (AbstractCollectionBase) target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                JsonElementEncoder encoder = (JsonElementEncoder) target;
                JsonElement element = (JsonElement) obj;
                encoder.putElement((String) encoder.getCurrentTag(), element);
                return unitSingleton;
            }
            case 2: {
                AbstractMapBase map = (AbstractMapBase) target;
                Map.Entry entry = (Map.Entry) obj;
                // Renders one entry as key=value, e.g. key 3 and value "x" give "3=x"; a key or
                // value identical to the map itself prints as "(this Map)" instead.
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3:
                // Ignores the argument and hands back the captured value as is.
                return (ContextBoundValue) target;
            case 4: {
                ContentDrawScope scope = (ContentDrawScope) target;
                // Draws the wrapped content only, adding nothing on top.
                scope.drawContent();
                return unitSingleton;
            }
            case 5: {
                TitledItem titledItem = (TitledItem) target;
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // Uses the item's title as the node's accessibility content description.
                SemanticsPropertiesKt.setContentDescription(receiver, titledItem.getTitle());
                return unitSingleton;
            }
            case 6: {
                Activity activity = (AddMultiIngredientsCupsActivity) target;
                // Unboxing throws NullPointerException if the argument is null.
                boolean booleanValue = (Boolean) obj;
                int i = AddMultiIngredientsCupsActivity.classFlags;
                // The flag travels back on the activity's own intent; result code -1 is
                // Activity.RESULT_OK, and finish() must follow for the caller to receive the
                // result.
                activity.getIntent().putExtra("isRefreshAchievement", booleanValue);
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return unitSingleton;
            }
            case 7: {
                TopBarState topBarState = (TopBarState) target;
                int intValue = (Integer) obj;
                // Writes only on a real change, so repeating the same height leaves the state
                // untouched.
                if (intValue != topBarState.getTopBarHeight()) {
                    topBarState.topBarHeightState.setIntValue(intValue);
                }
                return unitSingleton;
            }
            case 8: {
                ArrayList list = (ArrayList) target;
                NutrientEntry entry = (NutrientEntry) obj;
                // Returns a boxed Boolean; the lookup matches the entry's nutrient against the
                // captured list using equals.
                return list.contains(entry.getNutrient());
            }
            case 9: {
                TopBarLayoutState topBarLayoutState = (TopBarLayoutState) target;
                int intValue = (Integer) obj;
                // Same change-only write as the other height branches, on a different state
                // holder.
                if (intValue != topBarLayoutState.getTopBarHeight()) {
                    topBarLayoutState.topBarHeightState.setIntValue(intValue);
                }
                return unitSingleton;
            }
            case 10:
                // The cases from here through 23, along with 25, 28 and the default, pass the
                // target and argument to a static helper and return whatever it yields.
                return AmountFormats.FractionScalarPart.a((AmountFormats.FractionScalarPart) target, (TextMatch) obj);
            case 11:
                return AmountFormats.IntegerScalarPart.a((AmountFormats.IntegerScalarPart) target, (TextMatch) obj);
            case 12:
                return AndroidCursorHandle_androidKt.d((OffsetProvider) target, (SemanticsPropertyReceiver) obj);
            case 13:
                return AndroidViewBindingKt.i((androidx.fragment.app.t) target, (FragmentContainerView) obj);
            case 14:
                return AppBarKt.r((BottomAppBarScrollBehavior) target, (Float) obj);
            case 15:
                return AppBarKt.o((BottomAppBarState) target, (AnimationScope) obj);
            case 16:
                return Assignments.a((Set) target, (Map) obj);
            case 17:
                return BackdropScaffoldState.b((BackdropScaffoldState) target, (Float) obj);
            case 18:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) target, (DisposableEffectScope) obj);
            case 19:
                return BasicTextFieldKt.f((TextFieldSelectionState) target, (DisposableEffectScope) obj);
            case 20:
                return BasicTooltipKt.g((TooltipState) target, (DisposableEffectScope) obj);
            case 21:
                return androidx.compose.foundation.BasicTooltipKt.a((BasicTooltipState) target, (DisposableEffectScope) obj);
            case 22:
                return BillingClientUseCase.a((BillingClientUseCase) target, (BillingError) obj);
            case 23:
                return BorderModifierNode.b((BorderModifierNode) target, (CacheDrawScope) obj);
            case 24: {
                Animatable animatable = (Animatable) target;
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                // Both axes read the same animated value, so the layer scales uniformly; e.g. 0.8
                // shrinks width and height to 80 percent.
                scope.setScaleX(((Number) animatable.getValue()).floatValue());
                scope.setScaleY(((Number) animatable.getValue()).floatValue());
                return unitSingleton;
            }
            case 25:
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback) target, (ContentDrawScope) obj);
            case 26: {
                TopBarMeasureState topBarMeasureState = (TopBarMeasureState) target;
                int intValue = (Integer) obj;
                if (intValue != topBarMeasureState.getTopBarHeight()) {
                    topBarMeasureState.topBarHeightState.setIntValue(intValue);
                }
                return unitSingleton;
            }
            case 27: {
                TopBarContentState topBarContentState = (TopBarContentState) target;
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                DimensionUtils dimensionUtils = DimensionUtils.INSTANCE;
                // the low 32 bits of the packed size hold the height
                int height = DimensionUtils.pxToDp((int) (coordinates.getSize_YbymL2g() & 0xffffffffL));
                // The packed size keeps width in the high 32 bits, so a 300 by 200 px layout masks
                // to 200, which pxToDp converts before the change-only comparison; the stored
                // height is therefore in dp.
                if (height != topBarContentState.getTopBarHeight()) {
                    topBarContentState.topBarHeightState.setIntValue(height);
                }
                return unitSingleton;
            }
            case 28:
                // Here the captured object is a semantics receiver and the argument is the
                // traversed node.
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) target, (TraversableNode) obj);
            default:
                // Reached for every id not matched above.
                return ConsumePurchaseUseCase.c((ConsumePurchaseUseCase) target, (BillingClient) obj);
        }
    }
}
