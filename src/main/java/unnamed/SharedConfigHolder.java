/*
 * Exposes a volatile SharedFuture through getAll. On class load, it adds an observer to
 * QuirkSettingsStore's observable using DirectExecutor2's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class SharedConfigHolder {
    public static volatile SharedFuture instance;

	static {
		QuirkSettingsStore store = QuirkSettingsStore.INSTANCE;
		Executor executor = DirectExecutor2.getInstance();
		ProviderFunction listener = new ProviderFunction(5);
		store.observable.addObserver(executor, new TargetAdapter(listener, 13));
	}

	public static SharedFuture getAll() {
		return instance;
	}
}
