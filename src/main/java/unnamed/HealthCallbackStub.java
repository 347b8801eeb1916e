/*
 * Receives results from the health platform service over Binder and completes a pending future
 * with them. One class serves eight callback interfaces. The type given at construction picks the
 * descriptor it registers, and in onTransact it picks how an incoming call is checked and decoded.
 * Transaction 1 carries a success payload, which is unwrapped to a proto, uids or Unit and set on
 * the future. Transaction 2 carries an ErrorStatus, which is mapped to an exception. The interface
 * query is answered with the descriptor, and any other code goes to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.health.platform.client.error.ErrorStatus;
import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.response.GetChangesResponse;
import androidx.health.platform.client.response.GetChangesTokenResponse;
import androidx.health.platform.client.response.InsertDataResponse;
import androidx.health.platform.client.response.ReadDataRangeResponse;
import androidx.health.platform.client.response.ReadDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class HealthCallbackStub extends Binder implements IInterface {
    /**
     * Future that the service's reply completes: onTransact calls set with the decoded result on
     * code 1 and setException on code 2.
     */
    public final ListenerToken callback;
    /**
     * Selects the callback kind; the constructor and onTransact both switch on it, so the
     * descriptor registered there and the one checked here depend on the same value.
     */
    public final int type;

    /**
     * Registers this object under the descriptor for its type through attachInterface, so a
     * queryLocalInterface lookup with that descriptor returns this instance; for example, type 4
     * registers the insert-data descriptor.
     */
    public HealthCallbackStub(ListenerToken callback, int type) {
        this.type = type;
        // The callback is assigned in every branch, so the final field is always set.
        switch (type) {
            case 1:
                this.attachInterface(this, "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                this.callback = callback;
                break;
            case 2:
                this.attachInterface(this, "androidx.health.platform.client.service.IGetChangesCallback");
                this.callback = callback;
                break;
            case 3:
                this.attachInterface(this, "androidx.health.platform.client.service.IGetChangesTokenCallback");
                this.callback = callback;
                break;
            case 4:
                this.attachInterface(this, "androidx.health.platform.client.service.IInsertDataCallback");
                this.callback = callback;
                break;
            case 5:
                this.attachInterface(this, "androidx.health.platform.client.service.IReadDataCallback");
                this.callback = callback;
                break;
            case 6:
                this.attachInterface(this, "androidx.health.platform.client.service.IReadDataRangeCallback");
                this.callback = callback;
                break;
            case 7:
                this.attachInterface(this, "androidx.health.platform.client.service.IUpdateDataCallback");
                this.callback = callback;
                break;
            // Every type outside 1 to 7, including 0, lands here and registers the delete-data
            // descriptor.
            default:
                this.attachInterface(this, "androidx.health.platform.client.service.IDeleteDataCallback");
                this.callback = callback;
        }
    }

    /**
     * The stub is its own Binder, so it returns itself to be sent to the service.
     */
    @Override
    public final IBinder asBinder() {
        int type = this.type;
        return this;
    }

    /**
     * Handles one incoming call: it checks the interface token, decodes success or error for the
     * current type, and returns whether the code was handled.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Set only for codes in Binder's user call range, which carry an interface token to check.
        boolean isCallTransaction = false;
        int type = this.type;
        // Unit result used by delete and update, whose success carries no data.
        UnitSingleton unit = UnitSingleton.INSTANCE;
        PendingResult future = this.callback;
        // Stays true for the interface query and for codes 1 and 2; only other codes take Binder's
        // own answer.
        boolean handled = true;
        // Type 0 is delete, 1 filter permissions, 2 get changes, 3 changes token, 4 insert, 5 read
        // and 6 read range; default is update.
        switch (type) {
            case 0:
                // 1 to 16777215 (0xFFFFFF) is Binder's range for user call codes; for example,
                // code 2 qualifies, while the interface query code 1598968902 does not.
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                // enforceInterface reads the token the caller wrote first and fails the call if it
                // names a different descriptor, so it must run before any payload is read.
                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IDeleteDataCallback");
                }

                // 1598968902 is Binder's interface-query code; the reply carries the descriptor,
                // so the caller learns which interface this object serves.
                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IDeleteDataCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        // Unknown codes go to Binder's default handling, and its result is
                        // returned.
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        // A leading int of 0 marks a null parcelable; otherwise
                        // ErrorStatus.CREATOR reads the status from the rest of the parcel.
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        // The status is turned into an exception by ErrorStatusMapper and fails
                        // the pending future.
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    // Code 1 for delete carries no payload, so the future just completes with
                    // Unit.
                    future.set(unit);
                }
                break;
            case 1:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    // Reads a typed list of Permission parcels and keeps only the proto of each
                    // one, in the same order.
                    ArrayList permissions = data.createTypedArrayList(Permission.CREATOR);
                    // The capacity hint is the list's size; 10 is used only for an iterable
                    // without a known size.
                    Collection protos = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions, 10));
                    Iterator iterator = permissions.iterator();

                    while (iterator.hasNext()) {
                        protos.add(((Permission) iterator.next()).getProto());
                    }

                    future.set(ListUtils.toUnmodifiableList(protos));
                }
                break;
            case 2:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IGetChangesCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IGetChangesCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    // Same null marker as the error path: a nonzero int means a GetChangesResponse
                    // follows.
                    Parcelable.Creator creator = GetChangesResponse.CREATOR;
                    GetChangesResponse response = (GetChangesResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                    // The future receives the response's proto rather than the parcelable wrapper.
                    future.set(response.getProto());
                }
                break;
            case 3:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IGetChangesTokenCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IGetChangesTokenCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    Parcelable.Creator creator = GetChangesTokenResponse.CREATOR;
                    GetChangesTokenResponse response = (GetChangesTokenResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                    // As with get changes, only the proto is passed on.
                    future.set(response.getProto());
                }
                break;
            case 4:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IInsertDataCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IInsertDataCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    Parcelable.Creator creator = InsertDataResponse.CREATOR;
                    InsertDataResponse response = (InsertDataResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                    // Insert success delivers the data point uids taken from the response.
                    future.set(response.getDataPointUids());
                }
                break;
            case 5:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IReadDataCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IReadDataCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    Parcelable.Creator creator = ReadDataResponse.CREATOR;
                    ReadDataResponse response = (ReadDataResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                    // Read success unwraps two levels: first the response proto, then its data
                    // point.
                    future.set(response.getProto().getDataPoint());
                }
                break;
            case 6:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IReadDataRangeCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IReadDataRangeCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    Parcelable.Creator creator = ReadDataRangeResponse.CREATOR;
                    ReadDataRangeResponse response = (ReadDataRangeResponse) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                    // Range reads pass the whole response proto, not a single data point.
                    future.set(response.getProto());
                }
                break;
            // Handles type 7, the update-data callback, and any type outside 0 to 6.
            default:
                if (1 <= code && code < 16777216) {
                    isCallTransaction = true;
                }

                if (isCallTransaction) {
                    data.enforceInterface("androidx.health.platform.client.service.IUpdateDataCallback");
                }

                if (code == 1598968902) {
                    reply.writeString("androidx.health.platform.client.service.IUpdateDataCallback");
                } else if (code != 1) {
                    if (code != 2) {
                        handled = super.onTransact(code, data, reply, flags);
                    } else {
                        Parcelable.Creator creator = ErrorStatus.CREATOR;
                        ErrorStatus status = (ErrorStatus) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
                        future.setException(ErrorStatusMapper.toException(status));
                    }
                } else {
                    // Update success, like delete, completes the future with Unit.
                    future.set(unit);
                }
        }

        // True for every code handled here; false only when Binder's default handler rejects the
        // code.
        return handled;
    }
}
