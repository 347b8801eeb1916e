/*
 * A two-argument suspend lambda run as a coroutine. create copies the captured presenter, context,
 * log and kind into a fresh instance bound to the new continuation. invoke builds that instance
 * and runs invokeSuspend, which finishes in one step with no suspension point. The delete runs
 * before the day reload, so the reload reads the table after the log has changed; in the other
 * order the page would show the old list.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that ChartCallback's kind 0 (the history day's caffeine list callback) runs on
 * the day page's view model scope: the log's delete is written (its caffeine zeroed, or a caffeine
 * record archived) and the day is read again. Written from its one creator; the recovered Kotlin
 * body, WaterSyncCoroutine.kt, names members no class holds (see README).
 */
public final class WaterSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState presenter;
    public final PremiumActions context;
    public final Water water;
    public final int kind;

    public WaterSyncCoroutine(GestureState presenter, PremiumActions context, Water water, Continuation continuation, int kind) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.presenter = presenter;
        this.context = context;
        this.water = water;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaterSyncCoroutine(this.presenter, this.context, this.water, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSyncCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, before any database work is
        // done.
        ResultKt.throwOnFailure(obj);
        HistoryLogItemsKt.removeHistoryLog(this.water, false);
        this.presenter.getDaySyncDataNow();
        return Unit.INSTANCE;
    }
}
