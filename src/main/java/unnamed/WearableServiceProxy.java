/*
 * Passes its IBinder and descriptor string straight to the wearable base class.
 */
package unnamed;

import android.os.IBinder;

public final class WearableServiceProxy extends com.google.android.gms.internal.wearable.zza {

    public WearableServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
