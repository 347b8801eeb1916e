/*
 * Receives Custom Tabs callback transactions over Binder and relays them to a TabsCallback. The
 * constructor registers the stub under the interface descriptor and creates a Handler bound to the
 * main looper. For each call code, onTransact reads the arguments from the Parcel in a fixed order
 * and hands a task holding the stub and those values to the handler. When the callback is null,
 * the arguments are still read but nothing is delivered.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The Binder stub through which a Custom Tabs callback receives calls from another process.
 */
public final class BundleCallbackStub extends Binder implements CustomTabsCallbackApi {
    public final TabsCallback callback;
    /**
     * Built on the main looper, so each posted task runs on the UI thread, whichever binder thread
     * received the call.
     */
    public final Handler handler;

    public BundleCallbackStub(TabsCallback tabsCallback) {
        attachInterface(this, CustomTabsCallbackApi.DESCRIPTOR);
        this.callback = tabsCallback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CustomTabsCallbackApi.DESCRIPTOR;
        // Codes 1 through 16777215 are the range for user-defined Binder calls; enforceInterface
        // rejects a call whose parcel header names a different descriptor.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This is Binder's INTERFACE_TRANSACTION code, and the reply names the interface this
        // binder implements.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        Handler handler = this.handler;
        TabsCallback callback = this.callback;
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // Callbacks are forwarded to the main thread; only the result-returning call runs inline.
        switch (i) {
            case 2:
                // Reads must follow the sender's write order exactly: here an int, then a Bundle.
                int readInt = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    // The trailing number tells the shared task class which call it carries.
                    handler.post(new IntBundleTask(this, readInt, bundle, 2));
                    return true;
                }
                return true;
            case 3:
                String readString = parcel.readString();
                Bundle bundle2 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    // Codes 3 and 5 share StringBundleTask and are told apart by the last
                    // argument, 0 here and 1 for code 5.
                    handler.post(new StringBundleTask(this, readString, bundle2, 0));
                    return true;
                }
                return true;
            case 4:
                // Codes 12, 4, 9 and 11 share BundleTask, with variants 0, 1, 2 and 3.
                Bundle bundle3 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new BundleTask(this, bundle3, 1));
                }
                // Only codes 4 and 5 among the posted calls write a no-exception header into the
                // reply.
                parcel2.writeNoException();
                return true;
            case 5:
                String readString2 = parcel.readString();
                Bundle bundle4 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new StringBundleTask(this, readString2, bundle4, 1));
                }
                parcel2.writeNoException();
                return true;
            case 6:
                int readInt2 = parcel.readInt();
                Uri uri = (Uri) ParcelHelper.readTypedObject(parcel, Uri.CREATOR);
                // The boolean arrives as an int, and any nonzero value is true.
                boolean z = parcel.readInt() != 0;
                Bundle bundle5 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new UriBundleTask(this, readInt2, uri, z, bundle5));
                    return true;
                }
                return true;
            case 7:
                String readString3 = parcel.readString();
                Bundle bundle6 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                Bundle result;
                // With no callback, the reply still carries a no-exception header and a 0 marker,
                // so the caller reads a null result instead of an error.
                if (callback == null) {
                    result = null;
                } else {
                    result = callback.extraCallbackWithResult(readString3, bundle6);
                }
                parcel2.writeNoException();
                if (result != null) {
                    // The marker 1 says a Bundle follows; flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    parcel2.writeInt(1);
                    result.writeToParcel(parcel2, 1);
                    return true;
                }
                parcel2.writeInt(0);
                return true;
            case 8:
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                Bundle bundle7 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new TwoIntBundleTask(this, readInt3, readInt4, bundle7));
                    return true;
                }
                return true;
            case 9:
                Bundle bundle8 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new BundleTask(this, bundle8, 2));
                    return true;
                }
                return true;
            case 10:
                int readInt5 = parcel.readInt();
                int readInt6 = parcel.readInt();
                int readInt7 = parcel.readInt();
                int readInt8 = parcel.readInt();
                int readInt9 = parcel.readInt();
                Bundle bundle9 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new FiveIntBundleTask(this, readInt5, readInt6, readInt7, readInt8, readInt9, bundle9));
                    return true;
                }
                return true;
            case 11:
                Bundle bundle10 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new BundleTask(this, bundle10, 3));
                    return true;
                }
                return true;
            case 12:
                Bundle bundle11 = (Bundle) ParcelHelper.readTypedObject(parcel, creator);
                if (callback != null) {
                    handler.post(new BundleTask(this, bundle11, 0));
                    return true;
                }
                return true;
            // Unknown codes fall through to Binder's default handling.
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
