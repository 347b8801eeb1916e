/*
 * Holds one shared ReminderSyncWorker, created at class load, as the default factory.
 */
package unnamed;

public abstract class DefaultFactories implements KeyHolder {
    public static final ReminderSyncWorker DEFAULT_FACTORY = new ReminderSyncWorker(17);
}
