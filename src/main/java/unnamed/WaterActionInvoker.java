/*
 * Function0 that, when invoked, calls the stored callback with the stored Water log.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The action a swipe row's button hands to the row to run once the row has closed: the row's
 * callback with its log (written from its one creator, WaterActionCallback, which passes the
 * row's callback and log with kind 0, 3 or 4; R8 kept one class for the rows' identical lambdas).
 */
public final class WaterActionInvoker implements Function0<Unit> {
    public final Function1<Water, ?> callback;
    public final Water water;
    public final int kind;

    public WaterActionInvoker(Function1 callback, Water water, int kind) {
        this.callback = callback;
        this.water = water;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The callback's own return value is dropped; invoke always returns Unit.INSTANCE.
        callback.invoke(water);
        return Unit.INSTANCE;
    }
}
