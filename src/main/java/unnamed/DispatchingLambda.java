package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A single function whose behaviour is chosen by kind, 0 to 28 plus a default branch. The types of
 * first and second depend on kind, and a wrong pairing fails with ClassCastException only when
 * invoke runs, not at construction. Callers must build each kind with exactly the types its case
 * casts to.
 */
public final class DispatchingLambda implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fills the same fields as the other constructor and differs only in argument order.
     */
    public DispatchingLambda(int kind, Object second, boolean swapped, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchBarDefaults.d((UnaryFunction) this.first, (String) this.second, (KeyboardActionScope) obj);
            case 1:
                return ((SearchBarState.Companion) null).b((AnimationSpec) this.first, (AnimationSpec) this.second, (List) obj);
            case 2:
                return SelectionContainerKt.l((CoroutineScope) this.first, (Clipboard) this.second, (AnnotatedString) obj);
            case 3:
                // Cases 3 and 25 pass second before first to the callee. Keep that order, because
                // the callee's parameters run the other way.
                return SelectionManager.b((SelectionManager) this.second, (UnaryFunction) this.first, (Selection) obj);
            case 4:
                return SelectionManagerKt.b((SelectionManager) this.first, (ContextMenuState) this.second, (ContextMenuScope) obj);
            case 5:
                return SelectionManager_androidKt.h((SelectionManager) this.first, (Context) this.second, (TextContextMenuBuilderScope) obj);
            case 6:
                return SerializableSaverKt.a((HasDescriptor) this.first, (SerializationConfig) this.second, (Bundle) obj);
            case 7:
                // Cases 7 and 8 null-check the effect scope with getClass() and return a
                // ReceiverRegistration built with kind 10 or 9 from the two captured values.
                DayResetState dayResetState = (DayResetState) this.first;
                PremiumActions baseActivity = (PremiumActions) this.second;
                ((DisposableEffectScope) obj).getClass();
                return new ReceiverRegistration(10, dayResetState, baseActivity);
            case 8:
                PageBackStack pageBackStack = (PageBackStack) this.first;
                PageEntry pageEntry = (PageEntry) this.second;
                ((DisposableEffectScope) obj).getClass();
                return new ReceiverRegistration(9, pageBackStack, pageEntry);
            case 9:
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) this.first, (ClassLoader) this.second, (Integer) obj);
            case 10:
                return SuspendAnimationKt.c((SuspendFunction2) this.first, (TwoWayConverter) this.second, (AnimationScope) obj);
            case 11:
                return ((SwipeableState.Companion) null).b((AnimationSpec) this.second, (UnaryFunction) this.first, obj);
            case 12:
                // Inserts the captured SystemIdInfo through the store's adapter, using the
                // FileOpener passed to invoke, and returns Unit.
                SystemIdInfoStore store = (SystemIdInfoStore) this.first;
                SystemIdInfo systemIdInfo = (SystemIdInfo) this.second;
                FileOpener fileOpener = (FileOpener) obj;
                fileOpener.getClass();
                store.adapter.insert(fileOpener, systemIdInfo);
                return UnitSingleton.INSTANCE;
            case 13:
                return TextFieldImplKt.c((Outline) this.first, (ColorProducer) this.second, (DrawScope) obj);
            case 14:
                return TextFieldImplKt.h((Shape) this.first, (ColorProducer) this.second, (CacheDrawScope) obj);
            case 15:
                return TextFieldPressGestureFilterKt.a((MutableState) this.first, (MutableInteractionSource) this.second, (DisposableEffectScope) obj);
            case 16:
                return TextLinkScope.d((TextLinkScope) this.first, (AnnotatedString.Range) this.second, (GraphicsLayerScope) obj);
            case 17:
                return TimePickerKt.G((AnalogTimePickerState) this.first, (TimePickerColors) this.second, (ContentDrawScope) obj);
            case 18:
                return TooltipScopeImpl.a((SuspendFunction2) this.first, (TooltipScopeImpl) this.second, (CacheDrawScope) obj);
            // MediatorLiveData.setValue must run on the main thread, so this kind may be invoked
            // only there. The stored value is the dispatcher's result for obj, not obj itself.
            case 19:
                ((MediatorLiveData) this.first).setValue(((FunctionDispatcher) this.second).invoke(obj));
                return UnitSingleton.INSTANCE;
            case 20:
                return Transition.b((CoroutineScope) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 21:
                return TransitionKt.e((Transition) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 22:
                return TransitionKt.h((Transition) this.first, (Transition.DeferredAnimation) this.second, (DisposableEffectScope) obj);
            case 23:
                return TransitionKt.g((Transition) this.first, (Transition.TransitionAnimationState) this.second, (DisposableEffectScope) obj);
            case 24:
                return TypefaceRequestCache.a((TypefaceRequestCache) this.first, (TypefaceRequest) this.second, (TypefaceResult) obj);
            case 25:
                return UpdatableAnimationState.a((UpdatableAnimationState) this.second, (UnaryFunction) this.first, (Long) obj);
            case 26:
                Water water = (Water) this.first;
                Date date = (Date) this.second;
                ((ScopeContext) obj).getClass();
                // Each invoke mutates the captured Water in place, giving it a fresh random id and
                // the captured date before saving. Invoking this twice therefore saves the same
                // object under two different ids.
                String string = UUID.randomUUID().toString();
                string.getClass();
                water.setuniqueid(string);
                water.setDate(date);
                Alignment2.saveWater(Alignment2.TYPE_FOUR, water);
                return UnitSingleton.INSTANCE;
            case 27:
                // Hands AppUtils2.launch the captured scope and a new AppTaskCoroutine built from
                // the captured WeightSelectorState and the Animatable passed to invoke, then
                // returns Unit.
                AppUtils2.launch((CoroutineScope) this.first, null, null, new AppTaskCoroutine((WeightSelectorState) this.second, (Animatable) obj, 6), 3);
                return UnitSingleton.INSTANCE;
            case 28:
                return WideNavigationRailKt.a((String) this.second, (MutableState) this.first, (SemanticsPropertyReceiver) obj);
            // Every kind outside 0 to 28 falls here, so no kind is rejected.
            default:
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) this.first, (View) this.second, (DisposableEffectScope) obj);
        }
    }
}
