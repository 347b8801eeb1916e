/*
 * Funnels drink-log requests onto one shared single-thread executor and exposes that same thread
 * as a coroutine dispatcher, so coroutine work run there starts only after every log queued before
 * it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Logs a drink asked for from outside the app screens (deep links such as /logwater): the amount
 * in the given unit against the first drink whose name contains drinkName. The database work runs
 * on one background thread, in the order the requests came.
 */
public final class WaterLogger {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The same thread as a coroutine dispatcher, for work that logged drinks must come after. */
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.ExecutorsKt.from(executor);

    private WaterLogger() {
    }

    public static void logWater(float amount, String drinkName, String unit) {
        // Returns at once; the DrinkLogTask runs later on the executor's thread.
        executor.execute(new DrinkLogTask(amount, drinkName, unit));
    }
}
