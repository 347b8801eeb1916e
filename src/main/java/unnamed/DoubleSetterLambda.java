/*
 * Coroutine block that runs to completion without suspending. invoke builds a fresh copy bound to
 * the given continuation and runs its body at once, and the body first rethrows any failure
 * carried in the resumed result.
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
 * Suspend block that writes value into owner. Mode 0 always writes caffeineValue; any other mode
 * writes hydrationImpact.
 */
public final class DoubleSetterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double       value;
    public final ProfileViewModel owner;

    public final int mode;

    public DoubleSetterLambda(ProfileViewModel setter, double value, Continuation continuation2, int mode) {
        super(2, continuation2);
        this.mode = mode;
        this.owner = setter;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The copy keeps owner and value but normalises mode, so any nonzero mode becomes 1.
        switch (this.mode) {
            case 0:
                return new DoubleSetterLambda(this.owner, this.value, continuation2, 0);
            default:
                return new DoubleSetterLambda(this.owner, this.value, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches are identical; the scope argument is cast, but create does not use
                // it.
                return ((DoubleSetterLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DoubleSetterLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // The suspended marker is fetched and discarded; the body never suspends.
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                this.owner.setCaffeineValue(this.value);
                return Unit.INSTANCE;
            default:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                // Written only on change; with double !=, a NaN value is always written and 0.0
                // against -0.0 counts as unchanged.
                if (this.owner.getHydrationImpact() != this.value) {
                    this.owner.setHydrationImpact(this.value);
                }
                return Unit.INSTANCE;
        }
    }
}
