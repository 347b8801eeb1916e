package unnamed;

import androidx.compose.material3.SheetState;

/**
 * Suspend lambda whose kind picks the hide effect to start: kind 0 launches SheetHideEffect
 * variant 0, and any other kind launches variant 2.
 */
public final class SheetStateCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final CoroutineScope $scope;
    public final SheetState $sheetState;
    public final ReminderMessageViewModel $callback;

    public SheetStateCoroutine(CoroutineScope scope, SheetState sheetState, ReminderMessageViewModel callback, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A copy keeps kind 0 as 0 and turns every other kind into 1, which leads to the same
        // variant-2 path.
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
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                // Launched on the captured scope, so this coroutine ends right away while the hide
                // effect runs on its own.
                Utility.launch(this.$scope, null, null, new SheetHideEffect(this.$sheetState, this.$callback, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                Utility.launch(this.$scope, null, null, new SheetHideEffect(this.$sheetState, this.$callback, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
