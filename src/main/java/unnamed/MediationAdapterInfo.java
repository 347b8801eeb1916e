package unnamed;

/**
 * Status of an adapter: its description, initialization state and latency.
 *
 */
public interface MediationAdapterInfo {

    /**
     * Gets a description of the adapter.
     */
    String getDescription();

    /**
     * Gets the initialization state of the adapter.
     */
    ReadyState getInitializationState();

    /**
     * Gets the latency of the adapter.
     */
    int getLatency();
}
