/*
 * Rebuilds one of many unrelated Parcelable types from a Parcel, with the type chosen by the int
 * passed to the constructor, so one Creator class serves kinds 0 to 28 plus a default branch.
 * createFromParcel and newArray both switch on that same kind, and their cases line up number for
 * number, so the array type matches the object built. Most kinds read a tagged body: beginHeader
 * gives an end position, a loop reads one tag int per field and dispatches on its low 16 bits,
 * unknown tags go to skipUnknownField, and finishHeader closes the body. A few kinds instead read
 * raw Parcel values in a fixed order or hand the whole parcel to a constructor.
 */
package unnamed;

import static unnamed.ParcelFieldReader.beginHeader;
import static unnamed.ParcelFieldReader.finishHeader;
import static unnamed.ParcelFieldReader.readBooleanField;
import static unnamed.ParcelFieldReader.readBundleField;
import static unnamed.ParcelFieldReader.readByteArrayField;
import static unnamed.ParcelFieldReader.readDoubleField;
import static unnamed.ParcelFieldReader.readIBinderField;
import static unnamed.ParcelFieldReader.readIntField;
import static unnamed.ParcelFieldReader.readIntegerField;
import static unnamed.ParcelFieldReader.readLongField;
import static unnamed.ParcelFieldReader.readParcelableArrayField;
import static unnamed.ParcelFieldReader.readParcelableField;
import static unnamed.ParcelFieldReader.readParcelableListField;
import static unnamed.ParcelFieldReader.readStringArrayField;
import static unnamed.ParcelFieldReader.readStringField;
import static unnamed.ParcelFieldReader.readStringListField;
import static unnamed.ParcelFieldReader.skipUnknownField;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.SharedMemory;

import androidx.health.platform.client.impl.data.ProtoParcelable;
import androidx.health.platform.client.request.UnregisterFromDataNotificationsRequest;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzah;
import com.google.firebase.auth.internal.zzam;
import com.samsung.android.sdk.health.data.internal.FieldDataMap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object or Object[] and each caller
 * must cast to the type its kind produces. Nothing enforces that cast, so a creator built with the
 * wrong kind fails only at the caller.
 */
public final class MultiTypeCreator implements Parcelable.Creator {

    /**
     * Fixed at construction and final, so an instance always builds the same type. Values 0 to 28
     * pick a named branch, and every other value, negatives included, falls to the default branch
     * in both methods.
     */
    public final int kind;

    /**
     * Stores kind with no range check; an out-of-range value is not rejected here but quietly
     * routed to the default branch later.
     */
    public MultiTypeCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The parcel must be positioned at the start of this object's data, because each branch begins
     * reading at the current position. The result is the built object, or null in case 1 when the
     * inline byte array is null and the storage flag takes no other path.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object createFromParcel(Parcel parcel) {
        // kind is final, so this local copy only shortens the switch below; it cannot change
        // during the call.
        int kind = this.kind;
        switch (kind) {
            // 0: SingleDateSelector holding a nullable Long.
            case 0:
                // Built with the no-argument constructor and then filled from one value, unlike
                // the tagged-body branches that pass all fields to a constructor.
                SingleDateSelector target = new SingleDateSelector();
                // readValue reads a type-tagged value, so a null written by the sender comes back
                // as null rather than as 0. The cast to Long throws ClassCastException if the
                // value read is some other type, such as an Integer.
                target.b = (Long) parcel.readValue(Long.class.getClassLoader());
                return target;
            // 1: Read from Parcel as inline bytes or shared memory, depending on the [hasStorage] int.
            case 1:
            {
                // The first int is a storage flag: 0 means the payload follows inline as a byte
                // array, 1 means it follows as a SharedMemory object, and any other value goes to
                // Checks.fail. This int must be read before anything else, or the following bytes
                // would be taken for the wrong layout.
                int hasStorage = parcel.readInt();
                // Stays null unless one of the two storage paths assigns it, so a null inline
                // array produces a null result.
                Object result = null;

                if (hasStorage == 0) { // small data
                    // createByteArray returns null when the sender wrote a null array (a negative
                    // length), which is why the null check follows.
                    byte[] bytes = parcel.createByteArray();
                    if (bytes != null) {
                        // ProtoBytes.parse turns the raw bytes into the request's payload;
                        // requireNonNull throws NullPointerException if parse returns null, so a
                        // failed parse surfaces as an exception instead of building a request
                        // around null.
                        result = new UnregisterFromDataNotificationsRequest(Objects.requireNonNull(ProtoBytes.parse(bytes)));
                    }
                } else if (hasStorage == 1) { // large data
                    // The decoder is created before the SharedMemory is read and is used only on
                    // the success path, through invoke, to turn the copied bytes into the object
                    // this branch returns.
                    ByteBufferDecoder decoder = new ByteBufferDecoder(1, 14);
                    // SharedMemory.CREATOR reads a descriptor-backed memory region from the
                    // parcel. Because the instance holds an open descriptor, it has to be closed
                    // on both the failure path and the success path, which the two closeFinally
                    // calls below do.
                    SharedMemory memory = SharedMemory.CREATOR.createFromParcel(parcel);
                    Object decoded;
                    try {
                        // mapReadOnly maps the whole region, so remaining() is its full size and
                        // the array below is sized to copy all of it; a 4096-byte region gives a
                        // 4096-element array.
                        ByteBuffer buffer = memory.mapReadOnly();
                        byte[] bytes = new byte[buffer.remaining()];
                        // Copying into a plain byte array lets the decoder work on heap data that
                        // stays valid after the memory is closed.
                        buffer.get(bytes);
                        decoded = decoder.invoke(bytes);
                    } catch (Throwable e) {
                        try {
                            // sneakyThrow always throws, so this throw statement only marks the
                            // path as ending here; the finally block still runs before the
                            // throwable leaves.
                            throw sneakyThrow(e);
                        } finally {
                            CloseUtils.closeFinally(memory, e);
                        }
                    }
                    // On success the memory is closed with no pending throwable before the cast,
                    // so the descriptor is released before the result reaches the caller.
                    CloseUtils.closeFinally(memory, null);
                    // The cast to ProtoParcelable throws ClassCastException if invoke returned
                    // some other type.
                    result = (ProtoParcelable) decoded;
                } else {
                    // Reached for any flag other than 0 or 1. The message is built from the prefix
                    // and the flag value, and result stays null if Checks.fail returns normally.
                    Checks.fail(StringJoin.withPrefix(hasStorage, "Unknown storage: "));
                }
                return result;
            }
            // 2: Create from Parcel with an IBulkCursor binder.
            case 2:
            {
                // Fields are filled in a fixed order: binder, column names, a flag int, a count,
                // then an optional window. Each read must stay in this order, since the parcel
                // carries no tags for this kind.
                CursorParcels.CursorResult cursorResult = new CursorParcels.CursorResult();
                // readStrongBinder returns null when no binder was written, in which case
                // bulkCursor stays null and the column data is still read.
                IBinder binder = parcel.readStrongBinder();
                // reading the static field initialises the stub class
                int stubCode = BulkCursorHost.code;
                BulkCursorApi bulkCursor = null;
                if (binder != null) {
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process, so calls skip the proxy. For a remote binder it returns null, and
                    // the binder is then wrapped in RemoteBulkCursor so calls go across the
                    // binder.
                    bulkCursor = (BulkCursorApi) binder.queryLocalInterface("android.content.IBulkCursor");
                    if (bulkCursor == null) {
                        bulkCursor = new RemoteBulkCursor(binder);
                    }
                }
                cursorResult.bulkCursor = bulkCursor;
                cursorResult.columnNames = parcel.createStringArray();
                // Any nonzero int counts as true, so 1 and 7 behave the same.
                cursorResult.wantsAllOnMove = parcel.readInt() != 0;
                // Read as a raw int with no range check; a negative value is stored as is.
                cursorResult.count = parcel.readInt();
                // A nonzero presence int means a CursorWindow follows. On zero, nothing more is
                // read and the window field is left unset, so dropping this check would take the
                // next object's bytes for a window.
                if (parcel.readInt() != 0) {
                    cursorResult.window = CursorWindow.CREATOR.createFromParcel(parcel);
                }
                return cursorResult;
            }
            // 3: Create from single Parcel constructor.
            case 3:
                // The constructor consumes the parcel itself, so how much it reads, and in what
                // order, is decided there and not here.
                return new FieldDataMap(parcel);
            // 4: Create from single Parcel constructor.
            case 4:
                // Like case 3, all reading is left to the Parcel constructor of the class named
                // here.
                return new com.samsung.android.sdk.health.data.internal.l2(parcel);
            // 5: Create ClientIdentity from Parcel fields.
            case 5:
            {
                // beginHeader returns the position where this object's fields end; the loop below
                // reads fields until dataPosition reaches that position.
                int readBeginHeader = beginHeader(parcel);
                String packageName = null;
                // Both locals keep their defaults if their field is absent: i stays 0 and
                // packageName stays null.
                int i = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    // Each field starts with one tag int; casting to char keeps its low 16 bits as
                    // the field number, so a tag of 0x00080002 gives field 2. The full int is
                    // still passed to each reader.
                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    // Fields may arrive in any order and may repeat; a repeated field number
                    // simply overwrites the earlier value.
                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            packageName = readStringField(readFieldId, parcel);
                            break;

                        default:
                            // Unknown field numbers are skipped instead of rejected, so a body
                            // carrying extra fields is still readable, as long as the skip moves
                            // the position past them.
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                // Called once the loop exits, that is once dataPosition is at or past the end
                // position beginHeader returned.
                finishHeader(readBeginHeader, parcel);

                // Arguments go in the constructor's order, field 1 then field 2, whatever order
                // the fields arrived in.
                return new ClientIdentity(
                        i,
                        packageName
                );
            }
            // 6: Create zaaa from Parcel fields.
            case 6:
            {
                int readBeginHeader = beginHeader(parcel);
                Scope[] scopes = null;
                // The three ints default to 0 and scopes to null when their fields are absent.
                int authApiVersion = 0;
                int minorApiVersion = 0;
                int versionCode = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            versionCode = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            authApiVersion = readIntField(readFieldId, parcel);
                            break;

                        case 3:
                            minorApiVersion = readIntField(readFieldId, parcel);
                            break;

                        case 4:
                            // The array reader's result is cast to Scope[]; that cast throws
                            // ClassCastException unless the returned array's element type is
                            // Scope.
                            scopes = (Scope[]) readParcelableArrayField(parcel, readFieldId, Scope.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Constructor order is field 1, 2, 3, 4: version code, auth API version, minor API
                // version, scopes.
                return new zaaa(
                        versionCode,
                        authApiVersion,
                        minorApiVersion,
                        scopes
                );
            }
            // 7: Create zaa from Parcel fields.
            case 7:
            {
                int readBeginHeader = beginHeader(parcel);
                StringToIntConverter converter = null;
                // Defaults to 0 if field 1 is absent; converter stays null if field 2 is absent.
                int i = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            // Nested objects are read through their own CREATOR inside this field,
                            // so the converter's layout is decided by that creator.
                            converter = (StringToIntConverter) readParcelableField(parcel, readFieldId, StringToIntConverter.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // The class is named in full because two classes with this short name are used in
                // this file.
                return new com.google.android.gms.common.server.converter.zaa(
                        i,
                        converter
                );
            }
            // 8: Create zab from Parcel fields.
            case 8:
            {
                int readBeginHeader = beginHeader(parcel);
                // All five values keep their defaults (0, 0, 0L, null, false) for any field that
                // is absent.
                int i = 0;
                int i3 = 0;
                long j = 0;
                String str = null;
                boolean z = false;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            // Field 3 is read as a long, so it must be written as a long; reading
                            // it with the int reader would take the wrong number of bytes.
                            j = readLongField(readFieldId, parcel);
                            break;
                            
                        case 4:
                            i3 = readIntField(readFieldId, parcel);
                            break;

                        case 5:
                            z = readBooleanField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Arguments go in field order 1, 4, 3, 2, 5, not in number order, so changing
                // either side needs this mapping kept in step.
                return new com.google.android.gms.common.internal.zab(
                        i,
                        i3,
                        j,
                        str,
                        z
                );
            }
            // 9: Create DataHolder from Parcel fields.
            case 9:
            {
                // Fields 1 to 4 and field 1000 are read; every other number is skipped.
                int readBeginHeader = beginHeader(parcel);
                Bundle bundle = null;
                CursorWindow[] cursorWindows = null;
                String[] columns = null;
                int statusCode = 0;
                // i2 holds field 1000 and stays 0 if that field is absent.
                int i2 = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            columns = readStringArrayField(readFieldId, parcel);
                            break;

                        case 2:
                            // Each CursorWindow in the array is rebuilt through
                            // CursorWindow.CREATOR, so the holder gets its own window objects from
                            // the parcel.
                            cursorWindows = (CursorWindow[]) readParcelableArrayField(parcel, readFieldId, CursorWindow.CREATOR);
                            break;
                            
                        case 3:
                            statusCode = readIntField(readFieldId, parcel);
                            break;
    
                        case 4:
                            bundle = readBundleField(readFieldId, parcel);
                            break;

                        // Field number 1000 sits outside the 1 to 4 range yet is read like any
                        // other int field, and it becomes the first constructor argument.
                        case 1000:
                            i2 = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order is field 1000, then fields 1, 2, 3, 4.
                DataHolder dataHolder = new DataHolder(
                    i2,
                    columns,
                    cursorWindows,
                    statusCode,
                    bundle
                );
                // Z() runs on every DataHolder this branch builds, after construction and before
                // the caller sees it.
                dataHolder.Z();

                return dataHolder;
            }
            // 10: Create GoogleSignInOptions from Parcel fields.
            case 10:
            {
                int readBeginHeader = beginHeader(parcel);
                Account account = null;
                // Both lists and the account stay null when their fields are absent; the three
                // booleans default to false and the version int to 0.
                ArrayList<Scope> arrayList = null;
                ArrayList<GoogleSignInOptionsExtensionParcelable> extensionParcelables = null;
                int i = 0;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                String str = null;
                String str2 = null;
                String str3 = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            // readParcelableListField rebuilds each element with the given CREATOR
                            // and returns a typed ArrayList, so no cast is needed here as it is
                            // for single objects.
                            arrayList = readParcelableListField(parcel, readFieldId, Scope.CREATOR);
                            break;

                        case 3:
                            // Account is a platform type, read through its own CREATOR inside this
                            // tagged field.
                            account = (Account) readParcelableField(parcel, readFieldId, Account.CREATOR);
                            break;

                        case 4:
                            z = readBooleanField(readFieldId, parcel);
                            break;

                        case 5:
                            z2 = readBooleanField(readFieldId, parcel);
                            break;
                    
                        case 6:
                            z3 = readBooleanField(readFieldId, parcel);
                            break;

                        case 7:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 8:
                            str2 = readStringField(readFieldId, parcel);
                            break;

                        case 9:
                            // Read as a raw list here and passed through GoogleSignInOptions.Y
                            // before construction, unlike the scope list, which is passed as read.
                            extensionParcelables = readParcelableListField(parcel, readFieldId, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;

                        case 10:
                            str3 = readStringField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Arguments follow field numbers 1 to 10, except that field 9 goes through Y
                // first; Y receives null when field 9 is absent.
                return new GoogleSignInOptions(
                        i,
                        arrayList,
                        account,
                        z,
                        z2,
                        z3,
                        str,
                        str2,
                        GoogleSignInOptions.Y(extensionParcelables),
                        str3
                );
            }
            // 11: Create zag from Parcel fields.
            case 11:
            {
                int readBeginHeader = beginHeader(parcel);
                // Named after the reader methods they hold; both stay null if their fields are
                // absent.
                String readStringField = null;
                ArrayList<String> readStringListField = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            readStringListField = readStringListField(readFieldId, parcel);
                            break;

                        case 2:
                            readStringField = readStringField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // The constructor takes field 2, the string, before field 1, the list, so argument
                // order is the reverse of field numbering.
                return new zag(
                        readStringField,
                        readStringListField
                );
            }
            // 12: Create zak from Parcel fields.
            case 12:
            {
                int readBeginHeader = beginHeader(parcel);
                // i defaults to 0; both nested results stay null when absent.
                int i = 0;
                zay resolveAccountResponse = null;
                ConnectionResult connectionResult = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            // ConnectionResult is rebuilt through its own CREATOR from the bytes
                            // of field 2.
                            connectionResult = (ConnectionResult) readParcelableField(parcel, readFieldId, ConnectionResult.CREATOR);
                            break;

                        case 3:
                            resolveAccountResponse = (zay) readParcelableField(parcel, readFieldId, zay.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1, 2, 3.
                return new zak(
                        i,
                        connectionResult,
                        resolveAccountResponse
                );
            }
            // 13: Create MethodInvocation from Parcel fields.
            case 13:
            {
                int readBeginHeader = beginHeader(parcel);
                // Eight fields default to 0 or null, but i4 is handled differently below.
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                long j = 0;
                long j2 = 0;
                int i5 = 0;
                String str = null;
                String str2 = null;
                // i4 defaults to -1 rather than 0, so an absent field 9 can be told apart from an
                // explicit 0.
                int i4 = -1;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            i2 = readIntField(readFieldId, parcel);
                            break;

                        case 3:
                            i3 = readIntField(readFieldId, parcel);
                            break;

                        case 4:
                            // Fields 4 and 5 are longs, so they must be read with the long reader
                            // to keep the position right.
                            j = readLongField(readFieldId, parcel);
                            break;

                        case 5:
                            j2 = readLongField(readFieldId, parcel);
                            break;

                        case 6:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 7:
                            str2 = readStringField(readFieldId, parcel);
                            break;

                        case 8:
                            i5 = readIntField(readFieldId, parcel);
                            break;

                        case 9:
                            i4 = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Fields 1 to 7 go in number order, then field 8 (i5) before field 9 (i4).
                return new MethodInvocation(
                        i,
                        i2,
                        i3,
                        j,
                        j2,
                        str,
                        str2,
                        i5,
                        i4
                );
            }
            // 14: Create zay from Parcel fields.
            case 14:
            {
                int readBeginHeader = beginHeader(parcel);
                // The int defaults to 0, both booleans to false, and the binder and result to
                // null.
                int i = 0;
                IBinder iBinder = null;
                ConnectionResult connectionResult = null;
                boolean z = false;
                boolean z2 = false;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            i = readIntField(readFieldId, parcel);
                            break;

                        case 2:
                            // readIBinderField reads a binder object from the field; it stays null
                            // when field 2 is absent.
                            iBinder = readIBinderField(readFieldId, parcel);
                            break;

                        case 3:
                            connectionResult = (ConnectionResult) readParcelableField(parcel, readFieldId, ConnectionResult.CREATOR);
                            break;

                        case 4:
                            z = readBooleanField(readFieldId, parcel);
                            break;

                        case 5:
                            z2 = readBooleanField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 5.
                return new zay(
                        i,
                        iBinder,
                        connectionResult,
                        z,
                        z2
                );
            }
            // 15: Create AuthorizationResult from Parcel fields.
            case 15:
            {
                int readBeginHeader = beginHeader(parcel);
                // All six locals stay null when their fields are absent, since none of them is a
                // primitive.
                String str = null;
                String str2 = null;
                String str3 = null;
                ArrayList<String> readStringListField = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            str2 = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            str3 = readStringField(readFieldId, parcel);
                            break;

                        case 4:
                            readStringListField = readStringListField(readFieldId, parcel);
                            break;

                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) readParcelableField(parcel, readFieldId, GoogleSignInAccount.CREATOR);
                            break;

                        case 6:
                            // The PendingIntent is rebuilt through its own CREATOR from field 6.
                            pendingIntent = (PendingIntent) readParcelableField(parcel, readFieldId, PendingIntent.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 6.
                return new AuthorizationResult(
                        str,
                        str2,
                        str3,
                        readStringListField,
                        googleSignInAccount,
                        pendingIntent
                );
            }
            // 16: Create GetSignInIntentRequest from Parcel fields.
            case 16:
            {
                int readBeginHeader = beginHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                // z defaults to false and i2 to 0; the four strings stay null if absent.
                boolean z = false;
                int i2 = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            str2 = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            str3 = readStringField(readFieldId, parcel);
                            break;

                        case 4:
                            str4 = readStringField(readFieldId, parcel);
                            break;

                        case 5:
                            z = readBooleanField(readFieldId, parcel);
                            break;

                        case 6:
                            i2 = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 6.
                return new GetSignInIntentRequest(
                        str,
                        str2,
                        str3,
                        str4,
                        z,
                        i2
                );
            }
            // 17: Create SavePasswordRequest from Parcel fields.
            case 17:
            {
                int readBeginHeader = beginHeader(parcel);
                SignInPassword signInPassword = null;
                String str = null;
                // i defaults to 0 when field 3 is absent.
                int i = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            // The nested SignInPassword is read through its own CREATOR, so its
                            // internal layout is decided there.
                            signInPassword = (SignInPassword) readParcelableField(parcel, readFieldId, SignInPassword.CREATOR);
                            break;

                        case 2:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            i = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 3.
                return new SavePasswordRequest(
                        signInPassword,
                        str,
                        i
                );
            }
            // 18: Create SignInCredential from Parcel fields.
            case 18:
            {
                // The locals are declared in a different order from the fields, but the
                // constructor call below follows field numbers 1 to 9.
                int readBeginHeader = beginHeader(parcel);
                String familyName = null;
                String givenName = null;
                String savePasswordPassword = null;
                String displayName = null;
                Uri profilePictureUri = null;
                String id = null;
                String googleIdToken = null;
                String phoneNumber = null;
                PublicKeyCredential publicKeyCredentialCached = null;

                while (parcel.dataPosition() < readBeginHeader) {
                    
                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            id = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            googleIdToken = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            displayName = readStringField(readFieldId, parcel);
                            break;

                        case 4:
                            familyName = readStringField(readFieldId, parcel);
                            break;

                        case 5:
                            // The Uri is rebuilt through Uri.CREATOR from field 5 and stays null
                            // if absent.
                            profilePictureUri = (Uri) readParcelableField(parcel, readFieldId, Uri.CREATOR);
                            break;

                        case 6:
                            phoneNumber = readStringField(readFieldId, parcel);
                            break;

                        case 7:
                            givenName = readStringField(readFieldId, parcel);
                            break;

                        case 8:
                            savePasswordPassword = readStringField(readFieldId, parcel);
                            break;

                        case 9:
                            // The nested PublicKeyCredential is read through its own CREATOR from
                            // field 9.
                            publicKeyCredentialCached = (PublicKeyCredential) readParcelableField(parcel, readFieldId, PublicKeyCredential.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 9.
                return new SignInCredential(
                        id,
                        googleIdToken,
                        displayName,
                        familyName,
                        profilePictureUri,
                        phoneNumber,
                        givenName,
                        savePasswordPassword,
                        publicKeyCredentialCached
                );
            }
            // 19: Create ProxyRequest from Parcel fields.
            case 19:
            {
                int readBeginHeader = beginHeader(parcel);
                // i holds field 1000 and defaults to 0; the byte array and bundle stay null when
                // absent.
                int i = 0;
                String str = null;
                int i2 = 0;
                long j = 0;
                byte[] bArr = null;
                Bundle bundle = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            i2 = readIntField(readFieldId, parcel);
                            break;

                        case 3:
                            j = readLongField(readFieldId, parcel);
                            break;

                        case 4:
                            // readByteArrayField reads field 4 as a byte array; bArr stays null if
                            // the field is absent.
                            bArr = readByteArrayField(readFieldId, parcel);
                            break;

                        case 5:
                            // readBundleField reads field 5 as a Bundle; bundle stays null if the
                            // field is absent.
                            bundle = readBundleField(readFieldId, parcel);
                            break;
                        
                        // As in case 9, field 1000 lies outside the 1 to 5 range and becomes the
                        // first constructor argument, ahead of fields 1 to 5.
                        case 1000:
                            i = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order is field 1000, then fields 1 to 5.
                return new ProxyRequest(
                        i,
                        str,
                        i2,
                        j,
                        bArr,
                        bundle
                );
            }
            // 20: Create from Parcel by Transport#fromString(String); null if the value is not accepted.
            case 20:
            {
                // Starts as null and stays null unless fromString returns a value.
                Transport transport = null;
                try {
                    // This kind has no tagged body: a single string is read and passed to
                    // fromString. readString returns null if a null string was written.
                    transport = Transport.fromString(parcel.readString());
                } catch (TransportParseException e) {
                    // The parse failure is handed to ExceptionUtils.handle; if that returns
                    // normally, transport stays null and null is returned.
                    ExceptionUtils.handle(e);
                }
                return transport;
            }
            // 21: Create ActionCodeSettings from Parcel fields.
            case 21:
            {
                // Eleven fields are read; the two booleans default to false, apkVersion to 0, and
                // the eight strings to null.
                int readBeginHeader = beginHeader(parcel);
                String url = null;
                String androidPackageName = null;
                String iosBundleId = null;
                String continueUrl = null;
                String dynamicLinkDomain = null;
                String androidMinimumVersion = null;
                String iOSAppStoreId = null;
                String androidApn = null;
                boolean handleCodeInApp = false;
                boolean androidInstallApp = false;
                int apkVersion = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            url = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            androidPackageName = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            iosBundleId = readStringField(readFieldId, parcel);
                            break;

                        case 4:
                            continueUrl = readStringField(readFieldId, parcel);
                            break;

                        case 5:
                            handleCodeInApp = readBooleanField(readFieldId, parcel);
                            break;

                        case 6:
                            dynamicLinkDomain = readStringField(readFieldId, parcel);
                            break;

                        case 7:
                            androidInstallApp = readBooleanField(readFieldId, parcel);
                            break;

                        case 8:
                            androidMinimumVersion = readStringField(readFieldId, parcel);
                            break;

                        case 9:
                            // Field 9 is the only int field here; it must be written as an int to
                            // be read correctly.
                            apkVersion = readIntField(readFieldId, parcel);
                            break;

                        case 10:
                            iOSAppStoreId = readStringField(readFieldId, parcel);
                            break;

                        case 11:
                            androidApn = readStringField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 to 11.
                return new ActionCodeSettings(
                        url,
                        androidPackageName,
                        iosBundleId,
                        continueUrl,
                        handleCodeInApp,
                        dynamicLinkDomain,
                        androidInstallApp,
                        androidMinimumVersion,
                        apkVersion,
                        iOSAppStoreId,
                        androidApn
                );
            }
            // 22: Create zzab from a single long field.
            case 22:
            {
                int readBeginHeader = beginHeader(parcel);
                // Defaults to 0 when field 1 is absent; the value is read as a long.
                long cloudProjectNumber = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            cloudProjectNumber = readLongField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Only field 1 is kept; any other field number is skipped.
                return new zzab(
                        cloudProjectNumber
                );
            }
            // 23: Create GoogleThirdPartyPaymentExtension from a single boolean field.
            case 23:
            {
                int readBeginHeader = beginHeader(parcel);
                // Defaults to false when field 1 is absent.
                boolean googleThirdPartyPaymentExtensionSupport = false;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            googleThirdPartyPaymentExtensionSupport = readBooleanField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // The single boolean from field 1 is the only constructor argument.
                return new GoogleThirdPartyPaymentExtension(
                        googleThirdPartyPaymentExtensionSupport
                );
            }
            // 24: Create zzah from Parcel with field: [start, end]
            case 24:
            {
                int readBeginHeader = beginHeader(parcel);
                // Both default to 0 when absent, and the two values are passed on as read, with no
                // check on how they relate to each other.
                long start = 0;
                long end = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            start = readLongField(readFieldId, parcel);
                            break;

                        case 2:
                            end = readLongField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 and 2.
                return new zzah(
                        start,
                        end
                );
            }
            // 25: Create zzai from a single int field.
            case 25:
            {
                int readBeginHeader = beginHeader(parcel);
                // Defaults to 0 when field 1 is absent.
                int versionCode = 0;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            versionCode = readIntField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // The single int from field 1 is the only constructor argument.
                return new zzai(
                        versionCode
                );
            }           
            // 26: Create GoogleAuthCredential from two string fields.
            case 26:
            {
                int readBeginHeader = beginHeader(parcel);
                // Both strings stay null when their fields are absent.
                String str = null;
                String str2 = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            str = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            str2 = readStringField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 1 and 2.
                return new GoogleAuthCredential(
                        str,
                        str2
                );
            }
            // 27: Create PublicKeyCredentialCreationOptions from Parcel fields 2-14.
            case 27:
            {
                // Field numbers start at 2 for this kind; a field 1, if present, goes to
                // skipUnknownField.
                int readBeginHeader = beginHeader(parcel);
                PublicKeyCredentialRpEntity rp = null;
                PublicKeyCredentialUserEntity user = null;
                ArrayList<PublicKeyCredentialParameters> parameters = null;
                ArrayList<PublicKeyCredentialDescriptor> excludeList = null;
                TokenBinding tokenBinding = null;
                String attestationConveyancePreferenceString = null;
                AuthenticationExtensions authenticationExtensions = null;
                String devicePublicKey = null;
                ResultReceiver binderCallback = null;
                byte[] challenge = null;
                // requestId and the timeout are boxed, so they stay null when their fields are
                // absent, unlike primitive fields elsewhere that default to 0.
                Integer requestId = null;
                AuthenticatorSelectionCriteria authenticatorSelection = null;
                Double timoutSeconds = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 2:
                            rp = (PublicKeyCredentialRpEntity) readParcelableField(parcel, readFieldId, PublicKeyCredentialRpEntity.CREATOR);
                            break;

                        case 3:
                            user = (PublicKeyCredentialUserEntity) readParcelableField(parcel, readFieldId, PublicKeyCredentialUserEntity.CREATOR);
                            break;

                        case 4:
                            // The challenge is read as a raw byte array from field 4.
                            challenge = readByteArrayField(readFieldId, parcel);
                            break;

                        case 5:
                            parameters = readParcelableListField(parcel, readFieldId, PublicKeyCredentialParameters.CREATOR);
                            break;

                        case 6:
                            // readDoubleField returns a boxed Double, keeping a missing timeout as
                            // null.
                            timoutSeconds = readDoubleField(readFieldId, parcel);
                            break;

                        case 7:
                            excludeList = readParcelableListField(parcel, readFieldId, PublicKeyCredentialDescriptor.CREATOR);
                            break;

                        case 8:
                            authenticatorSelection = (AuthenticatorSelectionCriteria) readParcelableField(parcel, readFieldId, AuthenticatorSelectionCriteria.CREATOR);
                            break;

                        case 9:
                            // readIntegerField returns a boxed Integer, keeping a missing request
                            // id as null.
                            requestId = readIntegerField(readFieldId, parcel);
                            break;

                        case 10:
                            tokenBinding = (TokenBinding) readParcelableField(parcel, readFieldId, TokenBinding.CREATOR);
                            break;

                        case 11:
                            attestationConveyancePreferenceString = readStringField(readFieldId, parcel);
                            break;

                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) readParcelableField(parcel, readFieldId, AuthenticationExtensions.CREATOR);
                            break;

                        case 13:
                            devicePublicKey = readStringField(readFieldId, parcel);
                            break;

                        case 14:
                            // The ResultReceiver is rebuilt through its own CREATOR from field 14.
                            binderCallback = (ResultReceiver) readParcelableField(parcel, readFieldId, ResultReceiver.CREATOR);
                        break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Argument order follows field numbers 2 to 14.
                return new PublicKeyCredentialCreationOptions(
                        rp,
                        user,
                        challenge,
                        parameters,
                        timoutSeconds,
                        excludeList,
                        authenticatorSelection,
                        requestId,
                        tokenBinding,
                        attestationConveyancePreferenceString,
                        authenticationExtensions,
                        devicePublicKey,
                        binderCallback
                );
            }
            // 28: Create PhoneAuthCredential from Parcel fields 1, 2, 4, 5 and 6; field 3 is skipped.
            case 28:
            {
                int readBeginHeader = beginHeader(parcel);
                String phoneNumber = null;
                String sessionInfo  = null;
                String smsCode  = null;
                String temporaryProof  = null;
                // b defaults to false when field 5 is absent; the strings stay null.
                boolean b = false;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            phoneNumber = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            sessionInfo = readStringField(readFieldId, parcel);
                            break;

                        case 4:
                            smsCode = readStringField(readFieldId, parcel);
                            break;

                        case 5:
                            b = readBooleanField(readFieldId, parcel);
                            break;

                        case 6:
                            temporaryProof = readStringField(readFieldId, parcel);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Arguments go in field order 1, 2, 4, 6, 5: the field 5 boolean comes last, after
                // the field 6 string.
                return new PhoneAuthCredential(
                        phoneNumber  ,
                        sessionInfo,
                        smsCode,
                        temporaryProof,
                        b
                );
            }
            // Otherwise: Create zzam from Parcel fields and set them on a new instance.
            default:
            {
                // Reached for every kind outside 0 to 28, negatives included, so a creator built
                // with any such value reads this layout.
                int readBeginHeader = beginHeader(parcel);
                String uid = null;
                String userInfo = null;
                ArrayList<PhoneMultiFactorInfo> enrolledPhoneNumberInfo = null;
                ArrayList<TotpMultiFactorInfo> enrolledTotpInfo = null;
                // All five stay null when their fields are absent, since none is a primitive.
                zzaf userMetadata  = null;

                while (parcel.dataPosition() < readBeginHeader) {

                    int readFieldId = parcel.readInt();
                    char fieldId = (char) readFieldId;

                    switch (fieldId) {
                        case 1:
                            uid = readStringField(readFieldId, parcel);
                            break;

                        case 2:
                            userInfo = readStringField(readFieldId, parcel);
                            break;

                        case 3:
                            // Both lists of factor info are rebuilt element by element through
                            // their own CREATORs.
                            enrolledPhoneNumberInfo = readParcelableListField(parcel, readFieldId, PhoneMultiFactorInfo.CREATOR);
                            break;

                        case 4:
                            enrolledTotpInfo = readParcelableListField(parcel, readFieldId, TotpMultiFactorInfo.CREATOR);
                            break;

                        case 5:
                            userMetadata = (zzaf) readParcelableField(parcel, readFieldId, zzaf.CREATOR);
                            break;

                        default:
                            skipUnknownField(readFieldId, parcel);
                            break;
                    }
                }
                finishHeader(readBeginHeader, parcel);

                // Unlike the other tagged branches, this one uses a no-argument constructor and
                // sets fields a to e directly, in field-number order 1 to 5.
                zzam multiFactor = new zzam();
                multiFactor.a = uid;
                multiFactor.b = userInfo;
                multiFactor.c = enrolledPhoneNumberInfo;
                multiFactor.d = enrolledTotpInfo;
                multiFactor.e = userMetadata;
                return multiFactor;
            }
        }
    }

    /**
     * Returns a typed array of length i for the same kind, with every slot null. A negative i
     * throws NegativeArraySizeException, and 0 gives an empty array.
     */
    @Override
    public Object[] newArray(int i) {
        int kind = this.kind;
        // The case numbers must stay in step with createFromParcel, so any kind added or moved
        // there needs the same change here.
        switch (kind) {
            case 0:
                return new SingleDateSelector[i];
            case 1:
                return new UnregisterFromDataNotificationsRequest[i];
            case 2:
                return new CursorParcels.CursorResult[i];
            case 3:
                return new FieldDataMap[i];
            case 4:
                return new com.samsung.android.sdk.health.data.internal.l2[i];
            case 5:
                return new ClientIdentity[i];
            case 6:
                return new zaaa[i];
            case 7:
                return new com.google.android.gms.common.server.converter.zaa[i];
            case 8:
                return new com.google.android.gms.common.internal.zab[i];
            case 9:
                return new DataHolder[i];
            case 10:
                return new GoogleSignInOptions[i];
            case 11:
                return new zag[i];
            case 12:
                return new zak[i];
            case 13:
                return new MethodInvocation[i];
            case 14:
                return new zay[i];
            case 15:
                return new AuthorizationResult[i];
            case 16:
                return new GetSignInIntentRequest[i];
            case 17:
                return new SavePasswordRequest[i];
            case 18:
                return new SignInCredential[i];
            case 19:
                return new ProxyRequest[i];
            case 20:
                return new Transport[i];
            case 21:
                return new ActionCodeSettings[i];
            case 22:
                return new zzab[i];
            case 23:
                return new GoogleThirdPartyPaymentExtension[i];
            case 24:
                return new zzah[i];
            case 25:
                return new zzai[i];
            case 26:
                return new GoogleAuthCredential[i];
            case 27:
                return new PublicKeyCredentialCreationOptions[i];
            case 28:
                return new PhoneAuthCredential[i];
            default:
                // Every kind outside 0 to 28 gets this array type, matching the default branch of
                // createFromParcel.
                return new zzam[i];
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast does no checking, and the original throwable is
        // thrown as is, checked or not, without being wrapped. The RuntimeException return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
