/*
 * Sends an UpsertDataRequest to a connected health data service. Type 0 inserts and any other type
 * updates, casting the IInterface to HealthDataServiceApi and passing the service, request and
 * completion source to ConnectionBase.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.health.platform.client.request.UpsertDataRequest;

public final class RemoteUpsertCallback implements ConnectionCallback {
    public final int type;
    public final ConnectionBase service;
    public final UpsertDataRequest request;

    public RemoteUpsertCallback(ConnectionBase service, UpsertDataRequest request, int type) {
        this.type = type;
        this.service = service;
        this.request = request;
    }

    @Override
    public final void dispatch(IInterface iInterface, CompletionSource completionSource) throws RemoteException {
        switch (this.type) {
            case 0:
                ConnectionBase.insertData(this.service, this.request, (HealthDataServiceApi) iInterface, completionSource);
                return;
            default:
                ConnectionBase.updateData(this.service, this.request, (HealthDataServiceApi) iInterface, completionSource);
                return;
        }
    }
}
