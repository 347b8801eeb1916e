/*
 * A binder stub for the ISignInCallbacks interface that decodes incoming transactions on behalf of
 * callbacks. Code 101 reads an account and a status, then calls SignInEvents.onAccountResult and
 * returns false without writing a reply. Codes 102 and 103 each read a status and pass it to the
 * callbacks. kind decides which of the two is accepted.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInCallbackStub extends zbb implements IInterface {
    public final int kind;
    public final SignInCallbacks callbacks;

    public SignInCallbackStub(SignInCallbacks signInCallbacks, int i) {
        // The descriptor string is handed to the base class.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        this.kind = i;
        this.callbacks = signInCallbacks;
    }

    @Override
    public final boolean zba(int i, Parcel parcel, Parcel parcel2, int i2) {
        SignInCallbacks signInCallbacks = this.callbacks;
        switch (i) {
            case 101:
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zbc.zba(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                SignInEvents.onAccountResult();
                return false;
            case 102:
                Status status2 = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                // Only kind 0 accepts code 102; it writes a no-exception reply and returns true,
                // while any other kind throws UnsupportedOperationException.
                switch (this.kind) {
                    case 0:
                        ((SignInResultCallback) signInCallbacks).setResult(status2);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            case 103:
                Status status3 = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                // Code 103 mirrors 102 but is accepted only when kind is 1.
                switch (this.kind) {
                    case 1:
                        ((SignInResultCallback) signInCallbacks).setResult(status3);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            // Unknown transaction codes return false with nothing read or written.
            default:
                return false;
        }
    }
}
