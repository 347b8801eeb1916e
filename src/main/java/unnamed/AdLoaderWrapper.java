/*
 * Builds app-open ad loaders from arguments captured once in the constructor. It can return a
 * LightweightAdManager placeholder, a loader made locally by the factory's creator, or one made by
 * a remote AdService binder, and each path reuses the same context, request, ad unit id and
 * config.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbuq;

import java.util.Objects;

public final class AdLoaderWrapper extends AdCreator {
	public final AdLoaderFactory factory;
	public final Context context;
	public final zzr request;
	public final String adUnitId;
	public final zzbuq adLoaderConfig;

	@Override
	public final Object createPlaceholder() {
		// The "app_open" type is recorded against the context before the placeholder is handed
		// back.
		AdLoaderFactory.recordAdType(this.context, "app_open");
		return new LightweightAdManager();
	}

	@Override
	public final Object createAd() {
		// The cast requires the factory's creator to be an AdLoaderCreator; any other type throws
		// ClassCastException.
		AdLoaderCreator creator = (AdLoaderCreator) this.factory.creator;
		return creator.newAdLoader(this.context, this.request, this.adUnitId, this.adLoaderConfig, 4);
	}

	@Override
	public final Object createAdFromBinder(AdService binder) throws RemoteException {
		// The context is wrapped in an ObjectWrapper so it can be passed through the binder call.
		ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
		return binder.createAdLoader(objectWrapper, this.request, this.adUnitId, this.adLoaderConfig, 260910000);
	}

	public AdLoaderWrapper(AdLoaderFactory factory, Context context, zzr request, String adUnitId, zzbuq adLoaderConfig) {
		this.context = context;
		this.request = request;
		this.adUnitId = adUnitId;
		this.adLoaderConfig = adLoaderConfig;
		// A null factory fails here with NullPointerException.
		Objects.requireNonNull(factory);
		this.factory = factory;
	}
}
