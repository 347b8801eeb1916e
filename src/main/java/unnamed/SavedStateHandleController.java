/*
 * Ties a saved-state handle to a lifecycle. attach registers the handle's saved-state provider
 * with the registry under key and starts observing the lifecycle, and a repeat attach only reports
 * an error. On ON_DESTROY it clears attached and stops observing, which lets attach run again;
 * close does nothing.
 */
package unnamed;

public final class SavedStateHandleController implements StateChangeListener, AutoCloseable {
   public final String key;
   public final SettingsHolder2 handle;
   public boolean attached;

   public SavedStateHandleController(String key, SettingsHolder2 handle) {
      this.key = key;
      this.handle = handle;
   }

   public final SettingsHolder2 getHandle() {
      return this.handle;
   }

   public final void attach(Lifecycle lifecycle, SavedStateRegistry registry) {
      // The getClass calls fail fast with NullPointerException on a null registry or lifecycle.
      registry.getClass();
      lifecycle.getClass();
      if (!this.attached) {
         this.attached = true;
         lifecycle.addObserver(this);
         SavedStateProvider2 provider = this.handle.store.getSavedStateProvider();
         registry.registerSavedStateProvider(this.key, provider);
      } else {
         Logger4.reportError("Already attached to lifecycleOwner");
      }

   }

   @Override
   public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
      if (event == LifecycleEvent.ON_DESTROY) {
         this.attached = false;
         source.getLifecycle().removeObserver(this);
      }
   }

   @Override
   public final void close() {
   }
}
