package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public final class VideoLifecycleStub extends zzbdt implements VideoLifecycleCallback {
    public final VideoEventsListener callback;

    public VideoLifecycleStub(VideoEventsListener listener) {
        // The descriptor string must match the one the remote side uses, or transactions will not
        // be routed here.
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.callback = listener;
    }

    @Override
    public final void onVideoMute(boolean z) {
        this.callback.onVideoMute(z);
    }

    @Override
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            onVideoStart();
        } else if (i == 2) {
            onVideoPlay();
        } else if (i == 3) {
            onVideoPause();
        } else if (i == 4) {
            onVideoEnd();
        } else if (i != 5) {
            return false;
        } else {
            boolean muted = zzbdu.zza(parcel);
            // Called after the flag is read and before the mute callback, with the same request
            // parcel.
            zzbdu.zzh(parcel);
            onVideoMute(muted);
        }
        // Only handled codes reach this line and write a no-exception marker to the reply.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onVideoStart() {
        this.callback.onVideoStart();
    }

    @Override
    public final void onVideoPlay() {
        this.callback.onVideoPlay();
    }

    @Override
    public final void onVideoPause() {
        this.callback.onVideoPause();
    }

    @Override
    public final void onVideoEnd() {
        this.callback.onVideoEnd();
    }
}
