/*
 * Holds a mute-this-ad reason's id and text and serves them across a Binder. asInterface returns
 * the in-process implementation when the binder has one and otherwise wraps the binder in a proxy.
 * zzdd answers incoming transactions by writing the requested string to the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbdt;

public final class MuteThisAdReasonStub extends zzbdt implements MuteThisAdReason {
    public final String reasonId;
    public final String reasonText;

    public MuteThisAdReasonStub(String str, String str2) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonId = str;
        this.reasonText = str2;
    }

    public static MuteThisAdReason asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        return queryLocalInterface instanceof MuteThisAdReason ? (MuteThisAdReason) queryLocalInterface : new MuteThisAdReasonProxy(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            parcel2.writeNoException();
            parcel2.writeString(this.reasonId);
        } else {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeString(this.reasonText);
        }
        return true;
    }

    @Override
    public final String getReasonId() {
        return this.reasonId;
    }

    @Override
    public final String getReasonText() {
        return this.reasonText;
    }
}
