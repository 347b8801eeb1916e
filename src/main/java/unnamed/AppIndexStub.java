/*
 * Abstract AppIndexService base whose constructor passes null to its superclass.
 */
package unnamed;

public abstract class AppIndexStub extends com.google.android.gms.internal.appindex.zzb implements AppIndexService {

    public static final int DEFAULT_FLAGS = 0;

    protected AppIndexStub() {
        super(null);
    }
}
