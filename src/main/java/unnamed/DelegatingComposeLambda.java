/*
 * A three-argument function object with two constructors that choose between two call targets
 * through the kind field. The captured values go into shared generic slots. invoke casts those
 * slots back to the types its constructor stored and forwards them, with the three call arguments,
 * either to the carousel measuring function CarouselKt.d or to the DrinkTypeItemsRow composable.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DelegatingComposeLambda implements TriFunction {
    /**
     * Only the carousel constructor sets 0 and only the list constructor sets 1. invoke relies on
     * this pairing, because each branch casts the slots to the types that its own constructor
     * stored.
     */
    public final int kind;
    public final Object delegate;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The only primitive slot. Both branches pass it unchanged as the int argument placed just
     * before the call arguments.
     */
    public final int sixth;

    public DelegatingComposeLambda(Function0 function0, CarouselState carouselState, int index, CarouselItemDrawInfoImpl carouselItemDrawInfoImpl, Shape shape) {
        this.kind = 0;
        this.delegate = function0;
        this.third = carouselState;
        this.sixth = index;
        this.fourth = carouselItemDrawInfoImpl;
        this.fifth = shape;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.delegate;
                CarouselState carouselState = (CarouselState) this.third;
                CarouselItemDrawInfoImpl carouselItemDrawInfoImpl = (CarouselItemDrawInfoImpl) this.fourth;
                Shape shape = (Shape) this.fifth;
                // The call arguments arrive as measure scope, measurable and constraints, in that
                // order, and the result is returned unchanged.
                return CarouselKt.d(function0, carouselState, this.sixth, carouselItemDrawInfoImpl, shape, (MeasureScope) arg1, (Measurable) arg2, (Constraints) arg3);
            default:
                ArrayList arrayList = (ArrayList) this.delegate;
                WMApplication application = (WMApplication) this.third;
                View view = (View) this.fourth;
                PremiumActions premiumActions = (PremiumActions) this.fifth;
                // The third argument is unboxed from an Integer, so null there throws
                // NullPointerException.
                return HistoryDrinkInsightsTabKt.DrinkTypeItemsRow(arrayList, application, view, premiumActions, this.sixth, (FlowRowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }

    public DelegatingComposeLambda(ArrayList arrayList, WMApplication application, View view, PremiumActions premiumActions, int index) {
        this.kind = 1;
        this.delegate = arrayList;
        this.third = application;
        this.fourth = view;
        this.fifth = premiumActions;
        this.sixth = index;
    }
}
