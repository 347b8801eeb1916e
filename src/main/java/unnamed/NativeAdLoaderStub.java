/*
 * Ad loader builder that creates AdLoaderImpl instances linked to itself and keeps only the
 * AdListener passed to setCallback. Every other listener and option setter has an empty body, so
 * those settings are dropped and never reach the loaders it creates.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzbmn;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbmw;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbrp;
import com.google.android.gms.internal.ads.zzbry;

public final class NativeAdLoaderStub extends NativeAdLoaderBase {

    /**
     * Stays null until setCallback runs. Each AdLoaderImpl receives this whole builder, so it can
     * reach whatever value this public field holds.
     */
    public AdListener callback;


    @Override
    public final AdLoaderInterface createAdLoader() {
        // Each call creates a new AdLoaderImpl, and all of them share this one builder instance.
        return new AdLoaderImpl(this);
    }

    @Override
    public final void setCallback(AdListener adListener) {

        // A later call replaces the earlier listener, and passing null clears it.
        this.callback = adListener;
    }

    // The remaining configuration calls are ignored by this loader.
    @Override
    public final void setAppInstallAdListener(zzbmn listener) {}

    @Override
    public final void setContentAdListener(zzbmq listener) {}

    @Override
    public final void addCustomTemplateAdListener(String templateId, zzbmw listener, zzbmt clickListener) {}

    @Override
    public final void setNativeAdOptions(zzblh options) {}

    @Override
    public final void setPublisherAdViewListener(zzbna listener, zzr adSize) {}

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions options) {}

    @Override
    public final void setUnifiedNativeAdListener(zzbnd listener) {}

    @Override
    public final void setNativeMediaOptions(zzbrp options) {}

    @Override
    public final void setNativeMediaAdListener(zzbry listener) {}

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions options) {}

    @Override
    public final void setCorrelator(AdCorrelator correlator) {}

}
