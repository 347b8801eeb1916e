/*
 * Packs the captured arguments of one of three composable content calls into a single
 * three-argument function object, and kind picks which call invoke makes. Each constructor sets
 * kind and spreads its arguments over the shared value and first to fifth fields. invoke reads
 * them back from the same slots with casts. The three invoke arguments are a layout or visibility
 * scope, the Composer, and an Integer that is unboxed and passed on as the last argument.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class ComposableInvoker3 implements TriFunction {
    /**
     * Holds 0, 1 or 2, set by the chosen constructor. invoke sends 0 and 1 to their own cases and
     * every other value to the third call.
     */
    public final int kind;
    public final float value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ComposableInvoker3(float f, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5) {
        this.kind = 0;
        this.value = f;
        this.first = composableLambda;
        this.second = composableLambda2;
        this.third = composableLambda3;
        this.fourth = composableLambda4;
        this.fifth = composableLambda5;
    }

    /**
     * Slots here do not follow parameter order: the activity goes to first, the button state to
     * second, dp to third, the application to fourth and the string to fifth. This matches the
     * casts in invoke case 1.
     */
    public ComposableInvoker3(MainActivity mainActivity, WMApplication wMApplication, float f, String str, HydrateButtonState hydrateButtonState, Dp dp) {
        this.kind = 1;
        this.first = mainActivity;
        this.fourth = wMApplication;
        this.value = f;
        this.fifth = str;
        this.second = hydrateButtonState;
        this.third = dp;
    }

    /**
     * This order is also shuffled: first and fourth hold the two SuspendFunction2 values, second
     * the padding, third the TriFunction and fifth the layout sizes.
     */
    public ComposableInvoker3(float f, RingLayoutSizes ringLayoutSizes, TriFunction triFunction, SuspendFunction2 suspendFunction2, PaddingValues paddingValues, SuspendFunction2 suspendFunction22) {
        this.kind = 2;
        this.value = f;
        this.fifth = ringLayoutSizes;
        this.third = triFunction;
        this.first = suspendFunction2;
        this.second = paddingValues;
        this.fourth = suspendFunction22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                // The stored lambdas are cast here to SuspendFunction2, LazyItemContent2 and
                // TriFunction. A lambda of another type fails with ClassCastException only when
                // invoke runs, not at construction.
                return HistoryDrinkInsightsTabKt.ResponsiveLayoutContent(this.value, (SuspendFunction2) this.first, (LazyItemContent2) this.second, (TriFunction) this.third, (SuspendFunction2) this.fourth, (SuspendFunction2) this.fifth, boxWithConstraintsScope, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                return HydrateCharacterViewKt.characterViewContent((MainActivity) this.first, (WMApplication) this.fourth, this.value, (String) this.fifth, (HydrateButtonState) this.second, (Dp) this.third, animatedVisibilityScope, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                BoxWithConstraintsScope boxWithConstraintsScope2 = (BoxWithConstraintsScope) obj;
                return RingHomeScreenKt.stackedArrangementContent(this.value, (RingLayoutSizes) this.fifth, (TriFunction) this.third, (SuspendFunction2) this.first, (PaddingValues) this.second, (SuspendFunction2) this.fourth, boxWithConstraintsScope2, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
