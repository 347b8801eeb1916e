/*
 * Adapts a FutureProducer to zzhaq: zza casts its argument and returns the future from
 * createFuture. An argument of any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhaq;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableFutureConverter implements zzhaq {
    public static final ListenableFutureConverter INSTANCE = new ListenableFutureConverter();

    @Override
    public final ListenableFuture zza(Object obj) {
        return ((FutureProducer) obj).createFuture();
    }
}
