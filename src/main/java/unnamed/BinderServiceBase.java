/*
 * Abstract base that extends zzb with a null constructor argument and implements BinderInterface.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class BinderServiceBase extends zzb implements BinderInterface {
    public static final int BASE_ID;

    protected BinderServiceBase() {
        super(null);
    }

    static {
        BASE_ID = 0;
    }
}
