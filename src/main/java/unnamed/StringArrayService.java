/*
 * Binder callback contract that carries an array of names to an invalidation handler.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringArrayService
extends IInterface {
    /**
     * Built at class initialization by turning each '$' into '.'.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    public void onInvalidation(String[] names) throws RemoteException;
}
