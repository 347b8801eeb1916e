/*
 * Eight step bodies share one suspend lambda class and are told apart by classId. create builds a
 * fresh copy with the same id, bound to a new continuation. invoke runs that copy's invokeSuspend
 * with Unit. invokeSuspend rethrows a failed result and completes with Unit. Only ids 4 and 5 do
 * extra work, reading the shared WaterUtils instance. No branch returns a suspension marker, so
 * each step finishes in the same call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.ralvotia.waterminder.common.util.WaterUtils;

public final class CoroutineStep extends SuspendLambda implements Function1<Object, Object> {
    // Selects which step body this lambda runs.
    public final int classId;

    /**
     * i is the arity handed to SuspendLambda and i2 becomes classId; create always passes arity 1,
     * matching the single-argument Function1.
     */
    public CoroutineStep(int i, int i2, Continuation continuation2) {
        super(i, continuation2);
        this.classId = i2;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // Each branch passes arity 1 and its own id, and any id outside 0..6 yields a copy with id
        // 7, so an instance with id 9 creates one with id 7.
        switch (this.classId) {
            case 0:
                return new CoroutineStep(1, 0, continuation2);
            case 1:
                return new CoroutineStep(1, 1, continuation2);
            case 2:
                return new CoroutineStep(1, 2, continuation2);
            case 3:
                return new CoroutineStep(1, 3, continuation2);
            case 4:
                return new CoroutineStep(1, 4, continuation2);
            case 5:
                return new CoroutineStep(1, 5, continuation2);
            case 6:
                return new CoroutineStep(1, 6, continuation2);
            default:
                return new CoroutineStep(1, 7, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch treats the sole argument as the completion continuation and runs the body
        // on a new instance rather than this one, then returns Unit whatever invokeSuspend gave
        // back.
        switch (this.classId) {
            case 0:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CoroutineStep) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.classId) {
            case 0:
                // throwOnFailure rethrows the exception held by a failed Result, so a failure
                // passed in on resume propagates out of the step.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 4:
                {
                    ResultKt.throwOnFailure(obj);
                    // Reads the shared utility instance, which loads it if needed.
                    WaterUtils utils = WaterUtils.instance;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ResultKt.throwOnFailure(obj);
                    WaterUtils utils = WaterUtils.instance;
                    return Unit.INSTANCE;
                }
            case 6:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
