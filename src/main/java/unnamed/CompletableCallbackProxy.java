/*
 * Client-side proxy that sends completion results across a Binder to a remote callback. Each call
 * writes the interface token and a long into a fresh Parcel. It sends the parcel one-way with no
 * reply and recycles it in finally, so the parcel is returned even when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sdk.health.data.internal.ErrorStatus;

public final class CompletableCallbackProxy implements CompletableCallback2 {
   public final IBinder remote;

   public CompletableCallbackProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void complete(long value) throws RemoteException {
      Parcel _data = Parcel.obtain();

      try {
         _data.writeInterfaceToken("com.samsung.android.sdk.health.data.internal.ICompletableCallback");
         _data.writeLong(value);
         // Code 1 means complete; flag 1 is FLAG_ONEWAY, so transact returns without waiting and
         // the reply Parcel is null.
         boolean handled = this.remote.transact(1, _data, (Parcel)null, 1);
         if (!handled) {
            int code = ResultCodes.defaultValue;
         }
      } finally {
         _data.recycle();
      }

   }

   @Override
   public final void completeWithStatus(long value, ErrorStatus status) throws RemoteException {
      Parcel _data = Parcel.obtain();

      try {
         _data.writeInterfaceToken("com.samsung.android.sdk.health.data.internal.ICompletableCallback");
         _data.writeLong(value);
         // A leading int of 1 or 0 tells the receiver whether an ErrorStatus follows.
         if (status != null) {
            _data.writeInt(1);
            status.writeToParcel(_data, 0);
         } else {
            _data.writeInt(0);
         }

         boolean handled = this.remote.transact(2, _data, (Parcel)null, 1);
         if (!handled) {
            int code = ResultCodes.defaultValue;
         }
      } finally {
         _data.recycle();
      }

   }
}
