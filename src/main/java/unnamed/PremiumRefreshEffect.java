/*
 * Function object with behaviour chosen by kind. Kind 0 is a disposable-effect body that registers
 * a local broadcast receiver for the refreshFromPremium action and returns a registration object.
 * Any other kind is a callback that reloads nutrient and caffeine settings on the presenter and
 * starts a Health Connect sync on the store.
 */
package unnamed;

import android.content.IntentFilter;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class PremiumRefreshEffect implements Function1 {
   public final int kind;
   public final WaterSettingsViewModel presenter;
   public final PremiumActions store;

   public PremiumRefreshEffect(WaterSettingsViewModel presenter, PremiumActions store, int kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.store = store;
   }

   /**
    * This constructor always gives kind 0.
    */
   public PremiumRefreshEffect(PremiumActions store, WaterSettingsViewModel presenter) {
      this.kind = 0;
      this.store = store;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         ((DisposableEffectScope)value).getClass();
         DispatchReceiver receiver = new DispatchReceiver(this.presenter, 9);
         // The store is passed as the Context for LocalBroadcastManager.
         LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this.store);
         broadcasts.getClass();
         broadcasts.registerReceiver(receiver, new IntentFilter("refreshFromPremium"));
         return new ReceiverRegistration(4, broadcasts, receiver);
      case 1:
         ((Set)value).getClass();
         this.presenter.loadNutrientSettings();
         this.presenter.loadCaffeineSettings();
         this.store.syncHealthConnect();
         return Unit.INSTANCE;
      default:
         ((Set)value).getClass();
         // The default kind reloads caffeine before nutrients, the reverse of kind 1; both then
         // sync.
         this.presenter.loadCaffeineSettings();
         this.presenter.loadNutrientSettings();
         this.store.syncHealthConnect();
         return Unit.INSTANCE;
      }
   }
}
