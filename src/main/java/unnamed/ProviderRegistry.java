/*
 * Holds three IntStack sinks from CompatHelpers.createDefaultSink and a default state fixed to
 * OtherDrinkSync.TYPE_TIDE_RING.
 */
package unnamed;

public final class ProviderRegistry {
    public final IntStack cache;
    public final OtherDrinkSync defaultState;
    public final IntStack listeners;
    public final IntStack pendingTasks;
    /**
     * Created once at class load, so every getDefaultFactory call returns this same instance.
     */
    public static final ReminderTextSync DEFAULT_FACTORY = new ReminderTextSync(6);
    public static ProviderFactory getDefaultFactory() {
        return DEFAULT_FACTORY;
    }

    public ProviderRegistry() {
        OtherDrinkSync initialState = OtherDrinkSync.TYPE_TIDE_RING;
        this.listeners = CompatHelpers.createDefaultSink();
        this.pendingTasks = CompatHelpers.createDefaultSink();
        this.cache = CompatHelpers.createDefaultSink();
        this.defaultState = initialState;
    }
}
