/*
 * A Function0 adapter that moves a follow-up onto the main thread. Called there, it runs the
 * follow-up synchronously; called elsewhere, it posts the follow-up and returns at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the deep link's follow-up on the main thread once its work is done: kind 0 after a cup was
 * logged, kind 1 after a shortcut cup was added.
 */
public final class CallbackWrapper implements Function0<Unit> {
    private final Function0<?> followUp;
    private final int kind;

    public CallbackWrapper(Function0<?> followUp, int kind) {
        this.followUp = followUp;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // On the main thread, the follow-up runs in the same pass instead of waiting for a later
        // message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            followUp.invoke();
        } else {
            // Off the main thread, invoke returns before the follow-up has run; each call makes a
            // fresh Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(followUp::invoke);
        }
        return Unit.INSTANCE;
    }
}
