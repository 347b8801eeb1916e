/*
 * Holds the context, request, unit id and config needed to create an interstitial ad, and offers
 * three ways to produce it. These are a local manager after validating the context, the factory's
 * adLoader, or a remote AdService call. All three return Object, leaving the cast to the caller.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbum;

import java.util.Objects;

public final class InterstitialAdCreator extends AdCreator {
   public final zzbum adConfig;
   public final zzr adRequest;
   public final String adUnitId;
   public final Context context;
   public final AdLoaderFactory adLoaderFactory;

   public InterstitialAdCreator(AdLoaderFactory adLoaderFactory, Context context, zzr adRequest, String adUnitId, zzbum adConfig) {
      this.context = context;
      this.adRequest = adRequest;
      this.adUnitId = adUnitId;
      this.adConfig = adConfig;
      // Only the factory is null-checked; the other arguments are stored as given.
      this.adLoaderFactory = (AdLoaderFactory) Objects.requireNonNull(adLoaderFactory);
   }

   @Override
   public final Object createInterstitial() {
      AdLoaderFactory.validate(this.context, "interstitial");
      return new LightweightAdManager();
   }

   @Override
   public final Object createAdFromFactory() {
      AdLoader adLoader = (AdLoader) this.adLoaderFactory.adLoader;
      return adLoader.createAd(this.context, this.adRequest, this.adUnitId, this.adConfig, 2);
   }

   @Override
   public final Object createAdWithService(AdService adService) throws RemoteException {
      // The context is wrapped in an ObjectWrapper before the service call; the other fields go
      // through unchanged, together with a fixed integer argument.
      ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
      zzr request = this.adRequest;
      String unitId = this.adUnitId;
      zzbum config = this.adConfig;
      return adService.createAdInstance(objectWrapper, request, unitId, config, 260910000);
   }
}
