/*
 * A lifecycle owner that also exposes an ObserverHolder as its back-pressed dispatcher.
 */
package unnamed;

public interface LifecycleBackOwner extends LifecycleOwner {
    @Override
    Lifecycle getLifecycle();

    ObserverHolder getOnBackPressedDispatcher();
}
