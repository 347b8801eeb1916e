/*
 * A no-argument callback that plays a haptic click on the view and then calls onConfirm with a
 * WaterActionInvoker built from onDismiss, the water entry and a code chosen by kind. It always
 * returns Unit.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.common.model.water.Water;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WaterActionCallback implements Function0 {
    public final int kind;
    public final View view;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Water water;

    public WaterActionCallback(View view2, Function1 function1, Function1 function12, Water water2, int i) {
        this.kind = i;
        this.view = view2;
        this.onConfirm = function1;
        this.onDismiss = function12;
        this.water = water2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unitSingleton = Unit.INSTANCE;
        Water water2 = this.water;
        Function1 function1 = this.onDismiss;
        Function1 function12 = this.onConfirm;
        View view2 = this.view;
        // A kind of 0 passes code 0, kind 1 passes 4, and any other value passes 3.
        switch (i) {
            case 0:
                // The click plays before onConfirm runs, so the feedback comes even if that call
                // throws.
                CustomTopBar.performHapticClick(view2);
                function12.invoke(new WaterActionInvoker(function1, water2, 0));
                return unitSingleton;
            case 1:
                CustomTopBar.performHapticClick(view2);
                function12.invoke(new WaterActionInvoker(function1, water2, 4));
                return unitSingleton;
            default:
                CustomTopBar.performHapticClick(view2);
                function12.invoke(new WaterActionInvoker(function1, water2, 3));
                return unitSingleton;
        }
    }
}
