/*
 * Maps the ad format string held by an AdFormatHolder to an ad initiator constant, passes that
 * constant to zzimq.zzb and then returns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbhj;
import com.google.android.gms.internal.ads.zzimi;
import com.google.android.gms.internal.ads.zzimq;

public final class AdFormatSupplier implements zzimi {
  public final AdFormatHolder config;

  public AdFormatSupplier(AdFormatHolder config) {
    this.config = config;
  }

  @Override
  public final Object zzb() {
    String format = config.format;
    zzbhj.zza.zza adInitiater;
    // Matching is exact and case-sensitive, so "native" or "Banner" falls to
    // AD_INITIATER_UNSPECIFIED; a null format throws NullPointerException, as in any Java string
    // switch.
    switch (format) {
      case "NATIVE":
        adInitiater = zzbhj.zza.zza.AD_LOADER;
        break;
      case "INTERSTITIAL":
        adInitiater = zzbhj.zza.zza.INTERSTITIAL;
        break;
      case "REWARDED":
        adInitiater = zzbhj.zza.zza.REWARD_BASED_VIDEO_AD;
        break;
      case "BANNER":
        adInitiater = zzbhj.zza.zza.BANNER;
        break;
      default:
        adInitiater = zzbhj.zza.zza.AD_INITIATER_UNSPECIFIED;
        break;
    }
    zzimq.zzb(adInitiater);
    return adInitiater;
  }
}
