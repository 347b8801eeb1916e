/*
 * Builds an offline-utilities object in one of two ways: through an AdService in createRemote, or
 * in loadRemote by loading a creator class from the dynamically loaded module and calling it. Both
 * pass the context wrapped in an ObjectWrapper, the held params and the same fixed integer.
 * getFallback returns null, and loadRemote returns null when loading or the remote call fails.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzbyk;
import com.google.android.gms.internal.ads.zzbyl;

public final class OfflineUtilsLoader extends AdCreator {
  public final Context context;
  public final zzbum params;

  public OfflineUtilsLoader(
      AdLoaderFactory factory, Context context, zzbum params) {
    // The factory argument is not kept.
    super();
    this.context = context;
    this.params = params;
  }

  @Override
  public final Object createRemote(AdService service) throws RemoteException {
    return service.newOfflineUtils(new ObjectWrapper(this.context), this.params, 260910000);
  }

  @Override
  public final Object loadRemote() {
    ObjectWrapper wrapper = new ObjectWrapper(this.context);
    zzbyl creator;
    try {
      IBinder binder
          = (IBinder) AppUtils.getDynamiteLoader(this.context).loadClass(
          "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
      creator = zzbyk.zzb(binder);
    } catch (Exception e) {
      try {
        // The exception is wrapped and at once caught again, so any failure to load the creator
        // ends with null.
        throw new CheckedWrapperException(e);
      } catch (CheckedWrapperException | NullPointerException ex) {
        return null;
      }
    }
    try {
      return creator.zze(wrapper, this.params, 260910000);
    } catch (RemoteException | NullPointerException e) {
      return null;
    }
  }

  @Override
  public final Object getFallback() {
    return null;
  }
}
