package unnamed;

/**
 * Component that has to be initialized exactly once.
 */
public abstract class OneTimeInitializer extends BaseComponent {

    public boolean initialized;

    /**
     * Creates a new OneTimeInitializer.
     */
    public OneTimeInitializer(ComponentHost state) {
        super(state);
        // Counts every construction. initializedComponentCount is raised separately, only after a
        // successful initialize.
        host.createdComponentCount++;
    }

    /**
     * Ensures the initialization has been performed, and fails otherwise.
     */
    public final void ensureInitialized() {
        if (initialized) return;
        MultiHandler.throwIllegalState("Not initialized");
    }

    /**
     * Initializes this object the first time this is called.
     *
     * <p>Subsequent calls fail instead of calling {@link #performInitialization()} again.
     */
    public final void initialize() {
        if (initialized) {
            MultiHandler.throwIllegalState("Can't initialize twice");
            return;
        }
        // If performInitialization throws, neither the count nor the flag changes, so initialize
        // can be called again.
        performInitialization();
        host.initializedComponentCount++;
        initialized = true;
    }

    /**
     * Implementation for the initialization, which is called by {@link #initialize()}.
     */
    public abstract void performInitialization();
}
