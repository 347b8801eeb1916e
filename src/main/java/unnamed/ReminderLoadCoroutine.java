/*
 * A suspend lambda written out by hand. create makes a new instance with the same holder and kind
 * for each start, invoke creates one and runs invokeSuspend, and invokeSuspend does its work
 * without suspending, then returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run on a LockStateHolder's scope. Kind 1 (the "refreshFromPremium" broadcast,
 * DispatchReceiver kind 13) re-reads the shortcuts unlock; any other kind reloads the shortcut
 * list.
 */
public final class ReminderLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockStateHolder holder;
    public final int kind;

    public ReminderLoadCoroutine(LockStateHolder holder, Continuation continuation, int kind) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReminderLoadCoroutine(this.holder, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReminderLoadCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        // Only kind 1 takes this branch; every other value reloads the shortcuts.
        if (this.kind == 1) {
            this.holder.refreshLockState();
        } else {
            this.holder.refreshShortcuts();
        }
        return Unit.INSTANCE;
    }
}
