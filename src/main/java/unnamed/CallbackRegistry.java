/*
 * Contract for a listener registry that is started and stopped.
 */
package unnamed;

public interface CallbackRegistry {
    void addListener(CallbackListener listener);

    void onStart();

    void onStop();

    void removeListener(CallbackListener listener);
}
