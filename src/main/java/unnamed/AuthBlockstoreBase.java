/*
 * Abstract BlockstoreService base over zzb, built with a null argument; DEFAULT_VALUE is always
 * zero.
 */
package unnamed;

public abstract class AuthBlockstoreBase extends com.google.android.gms.internal.auth_blockstore.zzb implements BlockstoreService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AuthBlockstoreBase() {
        super(null);
    }
}
