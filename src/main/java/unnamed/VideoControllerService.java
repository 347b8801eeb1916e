/*
 * Declares a remote-service interface, being an IInterface, for driving playback, volume and mute
 * state and for setting ids, filters, configuration and listeners. Only some methods declare
 * RemoteException, so the rest cannot throw that checked exception to callers. The two methods
 * that pair a string with a FutureResult, initialize and registerCallback, take those arguments in
 * opposite order.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfr;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbuq;

import java.util.List;

public interface VideoControllerService extends IInterface {
   float getVolume() throws RemoteException;

   List getAppEvents() throws RemoteException;

   boolean isMuted() throws RemoteException;

   String getVersion() throws RemoteException;

   void initialize(FutureResult result, String value);

   void play();

   void pause() throws RemoteException;

   void resume() throws RemoteException;

   void setAdConfig(zzfr config) throws RemoteException;

   void setAppId(String appId);

   void registerCallback(String value, FutureResult result) throws RemoteException;

   void setMuted(boolean muted) throws RemoteException;

   void setEventListener(AdInspectorClosedListener listener);

   void setFilter(String filter) throws RemoteException;

   void setAdListener(zzbuq listener) throws RemoteException;

   void setCustomControls(boolean enabled);

   void setUserId(String userId);

   void setVolume(float volume) throws RemoteException;

   void setFullScreenListener(zzbrk listener) throws RemoteException;
}
