/*
 * A one-shot coroutine body that turns a request kind into a drink-action call on the view model.
 * create copies the task for each new continuation, invoke starts that copy, and invokeSuspend
 * runs to the end without suspending and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The drink editor's sheet changes that its row clicks launch in the view model's scope (as the
 * cup editor's showBottomSheet does). Kind 1, the hydration impact row's, opens the impact
 * choices; the other kind that is asked for (6) closes the open sheet.
 */
public final class ProfileViewModelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;
    public final int kind;

    public ProfileViewModelTask(ProfileViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own copy bound to the new continuation; the scope argument is not
        // kept.
        return new ProfileViewModelTask(this.viewModel, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileViewModelTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any sheet change.
        ResultKt.throwOnFailure(obj);
        // Any kind other than 1 dismisses the sheet, not only 6.
        if (this.kind == 1) {
            this.viewModel.selectOtherDrinkAction(new OtherDrinkActionType.ShowBottomSheet(BottomSheetType.HydrationImpact.INSTANCE));
        } else {
            this.viewModel.selectOtherDrinkAction(OtherDrinkActionType.DismissBottomSheet.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
