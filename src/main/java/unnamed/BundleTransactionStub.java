/*
 * Binder stub that handles only transaction code 2: it reads one Bundle from the incoming parcel,
 * checks that the parcel was fully read, then passes the Bundle to the subclass's onBundle and
 * returns true.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleTransactionStub extends ServiceStub {
    public BundleTransactionStub(String str) {
        super(str);
    }

    public abstract void onBundle(Bundle bundle);

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Every other code returns false without reading the parcel.
        if (i != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel);
        ParcelHelper.checkFullyRead(parcel);
        onBundle(bundle);
        return true;
    }
}
