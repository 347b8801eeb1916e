/*
 * Binder stub that passes its IBinder and interface descriptor unchanged to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class AuthBinderStub extends com.google.android.gms.internal.auth_api.zba {

    public AuthBinderStub(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
