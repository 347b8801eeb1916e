/*
 * Ties one lifecycle owner to a LifecycleBindingRegistry: start and stop events mark the owner
 * active or inactive in the registry, and destroy tears the binding down. Teardown runs under the
 * registry lock, removes each CameraLifecycleInfo the binding maps to from the registry's
 * observers, drops the binding and unregisters it from its owner's lifecycle.
 */
package unnamed;

import java.util.Set;

public final class LifecycleBinding implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final LifecycleBindingRegistry manager;

    public LifecycleBinding(LifecycleOwner owner, LifecycleBindingRegistry manager) {
        this.owner = owner;
        this.manager = manager;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this.owner;
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LifecycleBindingRegistry guard = this.manager;
        synchronized (guard.lock) {
            // The binding is looked up by the owner passed to the callback, not by this.owner; if
            // none is found the destroy is ignored.
            LifecycleBinding lifecycleBinding = guard.findBinding(owner);
            if (lifecycleBinding == null) {
                return;
            }
            // The owner is deactivated before any of its entries are removed.
            guard.setInactive(owner);
            // The set is read before the binding key is removed from bindings below.
            Set<CameraLifecycleInfo> observers = (Set<CameraLifecycleInfo>) guard.bindings.get(lifecycleBinding);
            for (CameraLifecycleInfo lifecycleInfo : observers) {
                guard.observers.remove(lifecycleInfo);
            }
            guard.bindings.remove(lifecycleBinding);
            // Unregisters the binding found in the registry from its own owner's lifecycle, so it
            // gets no further events.
            lifecycleBinding.getLifecycleOwner().getLifecycle().removeObserver(lifecycleBinding);
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner owner) {
        this.manager.setActive(owner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        this.manager.setInactive(owner);
    }
}
