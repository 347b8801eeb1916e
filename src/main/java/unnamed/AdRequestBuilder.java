/*
 * Fluent builder: set request info and config, then build a FutureProducer.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdbp;

public interface AdRequestBuilder {

    AdRequestBuilder setAdRequestInfo(AdRequestInfo adRequestInfo);

    AdRequestBuilder setAdRequestConfig(zzdbp adRequestConfig);

    FutureProducer build();

}
