/*
 * Binder callback that completes a TaskCompletionSource when a restore-credential call answers.
 * Kind 1 registers under the get-callback interface name and, on transaction code 1, reads a
 * Status and a GetRestoreCredentialResponse; kind 0 uses the clear-callback name and reads a
 * Status and a boolean. Both null-check what they read and pass status and result to
 * ObjectsCheck.completeTask; any other transaction code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_blockstore.zzb;
import com.google.android.gms.internal.auth_blockstore.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RestoreCredentialCallbackStub extends zzb {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public RestoreCredentialCallbackStub(int i, TaskCompletionSource taskCompletionSource) {
        // The descriptor must match the interface the remote side calls, so kind selects it here
        // and again in dispatchTransaction.
        super(i == 1 ? "com.google.android.gms.auth.blockstore.restorecredential.internal.IGetRestoreCredentialCallback" : "com.google.android.gms.auth.blockstore.restorecredential.internal.IClearRestoreCredentialCallback");
        this.kind = i;
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth_blockstore.zzb
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        int i3 = this.kind;
        switch (i3) {
            case 0:
                if (i != 1) {
                    return false;
                }
                // Parcel values are read in the order they were written: status first, then the
                // flag.
                Status status = (Status) zzc.zza(parcel, Status.CREATOR);
                boolean zzd = zzc.zzd(parcel);
                enforceNoDataAvail(parcel);
                // getClass throws if status is null, before the task is touched.
                status.getClass();
                ObjectsCheck.completeTask(status, Boolean.valueOf(zzd), this.taskSource);
                return true;
            default:
                if (i != 1) {
                    return false;
                }
                Status status2 = (Status) zzc.zza(parcel, Status.CREATOR);
                GetRestoreCredentialResponse getRestoreCredentialResponse = (GetRestoreCredentialResponse) zzc.zza(parcel, GetRestoreCredentialResponse.CREATOR);
                enforceNoDataAvail(parcel);
                status2.getClass();
                getRestoreCredentialResponse.getClass();
                ObjectsCheck.completeTask(status2, getRestoreCredentialResponse, this.taskSource);
                return true;
        }
    }
}
