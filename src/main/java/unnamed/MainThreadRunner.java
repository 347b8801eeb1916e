/*
 * One-argument function whose behaviour is fixed by $i. With 0, it runs the given Function0 on the
 * main thread; with any other value, it calls setKnownDirty(true) on the captured
 * GoalProgressCallback. Both paths return the Unit singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadRunner extends BaseLambda implements OneArgFunction {
    public final int $i;
    public final GoalProgressCallback $this_with;

    public MainThreadRunner(GoalProgressCallback goalProgressCallback, int i) {
        super(1);
        this.$i = i;
        this.$this_with = goalProgressCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Handler handler;
        switch (this.$i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // When already on the main looper, the function runs inline and synchronously
                // instead of being posted.
                if (ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    function0.invoke();
                } else {
                    GoalProgressCallback goalProgressCallback = this.$this_with;
                    Handler handler2 = goalProgressCallback.handler;
                    // The main-thread Handler is created lazily and cached on the callback, so
                    // later posts reuse it.
                    if (handler2 != null) {
                        handler = handler2;
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                        goalProgressCallback.handler = handler;
                    }
                    handler.post(new FunctionRunnable(function0, 3));
                }
                return UnitSingleton.INSTANCE;
            default:
                this.$this_with.setKnownDirty(true);
                return UnitSingleton.INSTANCE;
        }
    }
}
