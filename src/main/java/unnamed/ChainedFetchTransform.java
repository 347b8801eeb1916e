/*
 * Adapts a request into an asynchronous chain. zza casts its argument to zzcar and asks the
 * fetcher for a future for that request. It then passes that future, a RequestFunction built from
 * the same request with variant 2, and the stored executor to zzhbi.zzj, and returns that call's
 * future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcar;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzhaq;
import com.google.android.gms.internal.ads.zzhbi;
import com.google.android.gms.internal.ads.zzhbs;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ChainedFetchTransform implements zzhaq {
    public final Executor executor;
    public final zzeet fetcher;

    /**
     * The zzhbs argument is stored in an Executor field, so zzhbs must be an Executor type.
     */
    public ChainedFetchTransform(zzhbs executor, zzeet fetcher) {
        this.executor = executor;
        this.fetcher = fetcher;
    }

    @Override // com.google.android.gms.internal.ads.zzhaq
    public final ListenableFuture zza(Object obj) {
        // An argument that is not a zzcar throws ClassCastException here, before the fetcher is
        // called.
        zzcar request = (zzcar) obj;
        return zzhbi.zzj(this.fetcher.zza(request), new RequestFunction(request, 2), executor);
    }
}
