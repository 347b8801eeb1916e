/*
 * Serves a remote cursor over Binder by mapping each incoming transaction code (1 to 7) to one
 * call on BulkCursorImpl: fetch a window, deactivate, requery, move, read extras, respond to a
 * bundle, or close. Every handled branch first checks the "android.content.IBulkCursor" interface
 * token. It then writes a no-exception marker and the result to the reply. Any exception is
 * written into the reply rather than thrown, so the remote caller gets it back.
 */
package unnamed;

import android.database.CursorWindow;
import android.database.DatabaseUtils;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class BulkCursorStub extends Binder implements BulkCursor {
    /**
     * Flag written in place of a window when getWindow returns null; a 1 means a parceled window
     * follows.
     */
    public static final int defaultCode = 0;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // unnamed.BulkCursor
    public abstract Bundle getExtras();

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        try {
            switch (code) {
                case 1:
                    // Rejects a parcel whose interface token differs, before any data is read from
                    // it.
                    data.enforceInterface("android.content.IBulkCursor");
                    int readInt = data.readInt();
                    // Each branch casts this to BulkCursorImpl, so these codes can only be served
                    // by that subclass.
                    CursorWindow window = ((BulkCursorImpl) this).getWindow(readInt);
                    reply.writeNoException();
                    if (window == null) {
                        reply.writeInt(defaultCode);
                    } else {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the window
                        // as a return value.
                        window.writeToParcel(reply, 1);
                    }
                    return true;
                case 2:
                    data.enforceInterface("android.content.IBulkCursor");
                    ((BulkCursorImpl) this).deactivate();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("android.content.IBulkCursor");
                    BulkCursorImpl bulkCursorImpl = (BulkCursorImpl) this;
                    int iRequery = bulkCursorImpl.requery();
                    reply.writeNoException();
                    // The reader must consume the row count before the extras bundle, matching
                    // this write order.
                    reply.writeInt(iRequery);
                    reply.writeBundle(bulkCursorImpl.getExtras());
                    return true;
                case 4:
                    data.enforceInterface("android.content.IBulkCursor");
                    int readInt2 = data.readInt();
                    ((BulkCursorImpl) this).onMove(readInt2);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("android.content.IBulkCursor");
                    Bundle extras = ((BulkCursorImpl) this).getExtras();
                    reply.writeNoException();
                    reply.writeBundle(extras);
                    return true;
                case 6:
                    data.enforceInterface("android.content.IBulkCursor");
                    // Uses this class's loader so custom Parcelable values inside the bundle can
                    // be rebuilt.
                    Bundle bundleReadBundle = data.readBundle(getClass().getClassLoader());
                    Bundle response = ((BulkCursorImpl) this).respond(bundleReadBundle);
                    reply.writeNoException();
                    reply.writeBundle(response);
                    return true;
                case 7:
                    data.enforceInterface("android.content.IBulkCursor");
                    ((BulkCursorImpl) this).close();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 7 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        } catch (Exception e) {
            // Returning true after writing the exception lets the caller rethrow it, instead of
            // seeing a failed transaction.
            DatabaseUtils.writeExceptionToParcel(reply, e);
            return true;
        }
    }
}
