/*
 * Binder stub registered under the listener interface name passed to its superclass. An incoming
 * transaction with code 1 calls onResult, which forwards to the held listener, and then marks the
 * reply parcel as carrying no exception.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbdt;

// Binder 桩：收到事务码 1 时通知广告元数据变更
public final class AdMetadataListenerStub extends zzbdt implements RemoteResultCallback {
    public final MetadataChangeListener listener;

    public AdMetadataListenerStub(MetadataChangeListener metadataChangeListener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = metadataChangeListener;
    }

    @Override // com.google.android.gms.internal.ads.zzbdt
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false, so the transaction is reported as unhandled; the data
        // parcel is never read.
        if (i != 1) {
            return false;
        }
        onResult();
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onResult() {
        MetadataChangeListener metadataChangeListener = this.listener;
        // A null listener turns the callback into a no-op.
        if (metadataChangeListener != null) {
            metadataChangeListener.onAdMetadataChanged();
        }
    }
}
