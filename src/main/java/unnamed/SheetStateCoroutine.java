/*
 * Coroutine body that, in either of its two kinds, starts a SheetHideEffect in the captured scope
 * for the captured sheet state and view model. Kind 0 launches the effect with mode 0, and any
 * other kind with mode 2. create copies the captured values into a new instance with the given
 * continuation, keeping the kind; invoke builds such a copy and runs its invokeSuspend at once.
 * The body never suspends: launch returns right away and the hide runs as a separate child job of
 * the scope.
 */
package unnamed;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final CoroutineScope $scope;
    public final SheetState $sheetState;
    public final ReminderMessageViewModel $callback;

    public SheetStateCoroutine(CoroutineScope scope, SheetState sheetState, ReminderMessageViewModel callback, Continuation continuation, int i) {
        // Arity 2 matches the receiver scope and continuation that invoke takes.
        super(2, continuation);
        this.kind = i;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SheetStateCoroutine(this.$scope, this.$sheetState, this.$callback, continuation, 0);
            default:
                return new SheetStateCoroutine(this.$scope, this.$sheetState, this.$callback, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // create ignores the passed scope, so the effect is always launched in the captured
        // $scope.
        switch (this.kind) {
            case 0:
                ((SheetStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SheetStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if this body was resumed with a failure result, before anything is
                // launched.
                ResultKt.throwOnFailure(obj);
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetHideEffect(this.$sheetState, this.$callback, null, 0));
                return Unit.INSTANCE;
            default:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetHideEffect(this.$sheetState, this.$callback, null, 2));
                return Unit.INSTANCE;
        }
    }
}
