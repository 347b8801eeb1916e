/*
 * Captures the arguments for one of several composable calls, together with a modifier, a changed
 * mask and a defaults mask, so the call can be replayed later as a two-argument function of
 * (Composer, Integer). Each constructor fixes kind and stores its typed arguments in the four
 * generic slots. The slot order differs from constructor to constructor, and invoke casts each
 * slot back by kind, so a constructor and its switch case must be changed together. Kinds 1 and 2
 * exist only through the general constructor, which takes kind as its last parameter.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.compose.ui.window.PopupPositionProvider;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;

import kotlin.jvm.functions.Function0;

public final class ComposableLambdaAdapter implements BinaryFunction {
    /**
     * Selects the switch branch in invoke: 0 view binding, 1 card, 2 ListDetail.Circular, 3
     * context menu, 4 drag handle, 5 menu. Any other value reaches the promo code branch.
     */
    public final int kind;
    /**
     * Generic argument slots whose meaning depends on kind; see the constructor that matches the
     * kind.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Modifier modifier;
    /**
     * Changed and defaults bitmasks handed unchanged to the target call, except that kinds 2 and 6
     * adjust changed first.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind 5: transition state in firstValue, mutable state in secondValue, scroll state in
     * thirdValue, content lambda in fourthValue.
     */
    public ComposableLambdaAdapter(MutableTransitionState mutableTransitionState, MutableState mutableState, ScrollState scrollState, Modifier modifier, TernaryFunction function3, int i, int i2) {
        this.kind = 5;
        this.firstValue = mutableTransitionState;
        this.secondValue = mutableState;
        this.thirdValue = scrollState;
        this.modifier = modifier;
        this.fourthValue = function3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 4: sizes in fourthValue, colors in firstValue, shapes in secondValue, interaction
     * source in thirdValue.
     */
    public ComposableLambdaAdapter(Modifier modifier, DragHandleSizes dragHandleSizes, DragHandleColors dragHandleColors, DragHandleShapes dragHandleShapes, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 4;
        this.modifier = modifier;
        this.fourthValue = dragHandleSizes;
        this.firstValue = dragHandleColors;
        this.secondValue = dragHandleShapes;
        this.thirdValue = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 0: the three-argument factory in fourthValue and the three one-argument callbacks in
     * firstValue, secondValue and thirdValue, in that order.
     */
    public ComposableLambdaAdapter(TernaryFunction function3, Modifier modifier, UnaryFunction function1, UnaryFunction function12, UnaryFunction function13, int i, int i2) {
        this.kind = 0;
        this.fourthValue = function3;
        this.modifier = modifier;
        this.firstValue = function1;
        this.secondValue = function12;
        this.thirdValue = function13;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 3: position provider in fourthValue, the Function0 in secondValue, colors in
     * thirdValue, content callback in firstValue.
     */
    public ComposableLambdaAdapter(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, ContextMenuColors contextMenuColors, UnaryFunction function1, int i, int i2) {
        this.kind = 3;
        this.fourthValue = popupPositionProvider;
        this.secondValue = function0;
        this.modifier = modifier;
        this.thirdValue = contextMenuColors;
        this.firstValue = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * General form, used for kinds 1 and 2: the three objects fill firstValue to thirdValue in
     * order, and the content lambda fills fourthValue. Each object must have the type that case
     * casts it to.
     */
    public ComposableLambdaAdapter(Modifier modifier, Object obj, Object obj2, Object obj3, TernaryFunction function3, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.thirdValue = obj3;
        this.fourthValue = function3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 6: premium actions in fourthValue, application in firstValue, view model in
     * secondValue, callback in thirdValue.
     */
    public ComposableLambdaAdapter(PremiumActions premiumActions, WMApplication wMApplication, Modifier modifier, PromoCodeViewModel promoCodeViewModel, Function0 function0, int i, int i2) {
        this.kind = 6;
        this.fourthValue = premiumActions;
        this.firstValue = wMApplication;
        this.modifier = modifier;
        this.secondValue = promoCodeViewModel;
        this.thirdValue = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i2 = this.defaults;
        Object obj3 = this.fourthValue;
        Object obj4 = this.thirdValue;
        Object obj5 = this.secondValue;
        Object obj6 = this.firstValue;
        switch (i) {
            case 0:
                // Kinds 0, 1, 3, 4 and 5 delegate to helper functions that receive the raw changed
                // and defaults masks plus both invoke arguments, and return whatever the helper
                // returns.
                return AndroidViewBindingKt.g((TernaryFunction) obj3, this.modifier, (UnaryFunction) obj6, (UnaryFunction) obj5, (UnaryFunction) obj4, this.changed, i2, (Composer) obj, (Integer) obj2);
            case 1:
                return CardKt.e(this.modifier, (Shape) obj6, (CardColors) obj5, (CardElevation) obj4, (TernaryFunction) obj3, this.changed, i2, (Composer) obj, (Integer) obj2);
            case 2:
                // Kinds 2 and 6 call the composable directly: bit 0 of the stored changed mask is
                // set and normalised through updateChangedFlags, the Integer argument is unused,
                // and the unit singleton is returned.
                ListDetail.Circular(this.modifier, (Function0) obj6, (Function0) obj5, (BinaryFunction) obj4, (TernaryFunction) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), i2);
                return unitSingleton;
            case 3:
                return ContextMenuUiKt.g((PopupPositionProvider) obj3, (Function0) obj5, this.modifier, (ContextMenuColors) obj4, (UnaryFunction) obj6, this.changed, i2, (Composer) obj, (Integer) obj2);
            case 4:
                return DragHandleKt.g(this.modifier, (DragHandleSizes) obj3, (DragHandleColors) obj6, (DragHandleShapes) obj5, (MutableInteractionSource) obj4, this.changed, i2, (Composer) obj, (Integer) obj2);
            case 5:
                return MenuKt.d((MutableTransitionState) obj6, (MutableState) obj5, (ScrollState) obj4, this.modifier, (TernaryFunction) obj3, this.changed, i2, (Composer) obj, (Integer) obj2);
            default:
                PromoCodeViews.PromoCodeInitView((PremiumActions) obj3, (WMApplication) obj6, this.modifier, (PromoCodeViewModel) obj5, (Function0) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), i2);
                return unitSingleton;
        }
    }
}
