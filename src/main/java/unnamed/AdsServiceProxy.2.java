package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbds;

/**
 * Wraps the given binder under the given descriptor and adds no methods of its own.
 */
public final class AdsServiceProxy extends zzbds implements AdsServiceInterface {
    public AdsServiceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
