/*
 * Builds a new PreferenceStore on each get call from a context and a config store, both fetched
 * fresh from their providers and wrapped with fixed serializer and adapter parts.
 */
package unnamed;

import android.content.Context;

public final class ClientProvider implements ValueProvider3 {
   public final ContextProvider contextProvider;
   public final ValueProvider settingsProvider;

   public ClientProvider(ContextProvider contextProvider, ContextProvider settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public PreferenceStore get() {
      Context context = (Context)this.contextProvider.get();
      ConfigStore2 config = (ConfigStore2)this.settingsProvider.get();
      // These getClass calls throw NullPointerException if either provider returned null, before
      // anything is built.
      context.getClass();
      config.getClass();
      return BufferPool.create(DefaultSerializer.instance, new TargetAdapter(new SelectorFunction(8), 14), ConfigSupplier.create(config), new ContextSupplier(context, 2));
   }
}
