/*
 * Keeps a shared future in a volatile static field, and on class loading registers an
 * adapter-wrapped indexed callback on the quirk settings store's observable.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class AllHolder {
    public static volatile SharedFuture all;

    static {
        QuirkSettingsStore quirkSettingsStore = QuirkSettingsStore.instance;
        Executor executor = DirectExecutor2.getInstance();
        IndexedCallback callback = new IndexedCallback(3);
        quirkSettingsStore.observable.addObserver(executor, new TargetAdapter(callback, 13));
    }

    public static SharedFuture getAll() {
        return all;
    }
}
