/*
 * Client-side proxy that sends a string array across the binder held in its public field, writing
 * the service descriptor token and then the array into a pooled parcel and transacting with code 1
 * and flags 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderStringArrayProxy implements StringArrayService {
   /**
    * Must be assigned before sendStringArray runs, since transact is called on it directly;
    * asBinder returns whatever is stored, null included.
    */
   public IBinder binder;

   @Override
   public IBinder asBinder() {
      return this.binder;
   }

   public String getInterfaceDescriptor() {
      return StringArrayService.DESCRIPTOR;
   }

   // One-way transaction: no reply parcel is read.
   @Override
   public void sendStringArray(String[] param) throws RemoteException {
      Parcel obtain = Parcel.obtain();
      try {
         obtain.writeInterfaceToken(StringArrayService.DESCRIPTOR);
         obtain.writeStringArray(param);
         this.binder.transact(1, obtain, null, 1);
      } finally {
         // Recycling in finally returns the parcel to the pool even when transact throws
         // RemoteException.
         obtain.recycle();
      }
   }
}
