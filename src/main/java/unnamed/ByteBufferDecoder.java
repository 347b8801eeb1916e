/*
 * Turns a serialized protocol-buffer byte array into one of the Health platform client request,
 * response or permission wrappers, choosing the message type from the mode fixed at construction.
 * Each call casts the argument to byte[], parses it with the chosen message's parseFrom, and hands
 * either the parsed message or fields read from it to the wrapper's constructor. Modes 0 through
 * 15 each have their own case, and any other mode falls through to the exercise-route upsert case.
 */
package unnamed;

import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.request.GetChangesRequest;
import androidx.health.platform.client.request.GetChangesTokenRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.ReadDataRequest;
import androidx.health.platform.client.request.ReadExerciseRouteRequest;
import androidx.health.platform.client.request.RegisterForDataNotificationsRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.request.UnregisterFromDataNotificationsRequest;
import androidx.health.platform.client.request.UpsertDataRequest;
import androidx.health.platform.client.request.UpsertExerciseRouteRequest;
import androidx.health.platform.client.response.GetChangesResponse;
import androidx.health.platform.client.response.GetChangesTokenResponse;
import androidx.health.platform.client.response.InsertDataResponse;
import androidx.health.platform.client.response.ReadDataRangeResponse;
import androidx.health.platform.client.response.ReadDataResponse;
import androidx.health.platform.client.response.ReadExerciseRouteResponse;

import java.util.List;
import java.util.Objects;

/**
 * A function object whose arity goes to the Lambda base class and whose mode picks the decoding
 * branch for every later invoke.
 */
public final class ByteBufferDecoder extends Lambda implements Function1 {
    /**
     * Selects the case in invoke. Values outside 0 to 15 decode as an exercise-route upsert, so an
     * unexpected mode raises no error of its own.
     */
    public final int mode;

    public ByteBufferDecoder(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    // Parses the given bytes into the message type selected by mode and wraps it.
    @Override
    public final Object invoke(Object p) {
        // The mode is read on every call, but since it is final, a given decoder always yields the
        // same wrapper type whatever bytes it receives.
        switch (this.mode) {
            case 0:
                byte[] getChangesBytes = (byte[]) p;
                // Calling getClass on the array acts as a null check: a null input throws
                // NullPointerException here, before parsing is tried. The same pattern guards
                // every case.
                getChangesBytes.getClass();
                ChangesTokenMessage getChangesProto = ChangesTokenMessage.parseFrom(getChangesBytes);
                // Guards the parsed message the same way, so a null from parseFrom stops here
                // rather than inside the wrapper constructor.
                getChangesProto.getClass();
                return new GetChangesRequest(getChangesProto);
            case 1:
                byte[] getChangesResponseBytes = (byte[]) p;
                getChangesResponseBytes.getClass();
                ChangesResponseMessage getChangesResponseProto = ChangesResponseMessage.parseFrom(getChangesResponseBytes);
                getChangesResponseProto.getClass();
                return new GetChangesResponse(getChangesResponseProto);
            case 2:
                byte[] getChangesTokenBytes = (byte[]) p;
                getChangesTokenBytes.getClass();
                DataTypeFilters getChangesTokenProto = DataTypeFilters.parseFrom(getChangesTokenBytes);
                getChangesTokenProto.getClass();
                return new GetChangesTokenRequest(getChangesTokenProto);
            case 3:
                byte[] getChangesTokenResponseBytes = (byte[]) p;
                getChangesTokenResponseBytes.getClass();
                ChangesTokenResponseMessage getChangesTokenResponseProto = ChangesTokenResponseMessage.parseFrom(getChangesTokenResponseBytes);
                getChangesTokenResponseProto.getClass();
                return new GetChangesTokenResponse(getChangesTokenResponseProto);
            case 4:
                byte[] insertDataResponseBytes = (byte[]) p;
                insertDataResponseBytes.getClass();
                InsertDataResponseMessage insertDataResponseProto = InsertDataResponseMessage.parseFrom(insertDataResponseBytes);
                insertDataResponseProto.getClass();
                // Unlike most cases, the insert response keeps only the list of data-point UIDs,
                // not the whole message.
                List<String> dataPointUidList = insertDataResponseProto.getDataPointUidList();
                dataPointUidList.getClass();
                return new InsertDataResponse(dataPointUidList);
            case 5:
                byte[] permissionBytes = (byte[]) p;
                permissionBytes.getClass();
                PermissionMessage permissionProto = PermissionMessage.parseFrom(permissionBytes);
                permissionProto.getClass();
                return new Permission(permissionProto);
            case 6:
                byte[] readDataRangeBytes = (byte[]) p;
                readDataRangeBytes.getClass();
                ReadDataRangeRequestMessage readDataRangeProto = ReadDataRangeRequestMessage.parseFrom(readDataRangeBytes);
                readDataRangeProto.getClass();
                return new ReadDataRangeRequest(readDataRangeProto);
            case 7:
                byte[] readDataRangeResponseBytes = (byte[]) p;
                readDataRangeResponseBytes.getClass();
                ReadDataRangeResponseMessage readDataRangeResponseProto = ReadDataRangeResponseMessage.parseFrom(readDataRangeResponseBytes);
                readDataRangeResponseProto.getClass();
                return new ReadDataRangeResponse(readDataRangeResponseProto);
            case 8:
                byte[] readDataBytes = (byte[]) p;
                readDataBytes.getClass();
                DataTypeIdPairMessage readDataProto = DataTypeIdPairMessage.parseFrom(readDataBytes);
                readDataProto.getClass();
                return new ReadDataRequest(readDataProto);
            case 9:
                byte[] readDataResponseBytes = (byte[]) p;
                readDataResponseBytes.getClass();
                ReadDataResponseMessage readDataResponseProto = ReadDataResponseMessage.parseFrom(readDataResponseBytes);
                readDataResponseProto.getClass();
                return new ReadDataResponse(readDataResponseProto);
            case 10:
                byte[] readRouteBytes = (byte[]) p;
                readRouteBytes.getClass();
                SessionMessage readRouteProto = SessionMessage.parseFrom(readRouteBytes);
                readRouteProto.getClass();
                return new ReadExerciseRouteRequest(readRouteProto);
            case 11:
                byte[] readRouteResponseBytes = (byte[]) p;
                readRouteResponseBytes.getClass();
                ReadExerciseRouteResponseMessage readRouteResponseProto = ReadExerciseRouteResponseMessage.parseFrom(readRouteResponseBytes);
                readRouteResponseProto.getClass();
                return new ReadExerciseRouteResponse(readRouteResponseProto);
            case 12:
                byte[] registerBytes = (byte[]) p;
                registerBytes.getClass();
                RegisterNotificationsRequestMessage registerProto = RegisterNotificationsRequestMessage.parseFrom(registerBytes);
                registerProto.getClass();
                return new RegisterForDataNotificationsRequest(registerProto);
            case 13:
                byte[] contextBytes = (byte[]) p;
                contextBytes.getClass();
                RequestContextMessage contextProto = RequestContextMessage.parseFrom(contextBytes);
                // Here only the calling package gets a null check; the SDK version, permission
                // token and foreground flag are passed straight from the message.
                String callingPackage = contextProto.getCallingPackage();
                callingPackage.getClass();
                // Argument order follows the RequestContext constructor: calling package, SDK
                // version, permission token, then the foreground flag.
                return new RequestContext(callingPackage, contextProto.getSdkVersion(), contextProto.getPermissionToken(), contextProto.getIsInForeground());
            case 14:
                byte[] unregisterBytes = (byte[]) p;
                unregisterBytes.getClass();
                UnregisterNotificationsRequestMessage unregisterProto = UnregisterNotificationsRequestMessage.parseFrom(unregisterBytes);
                unregisterProto.getClass();
                return new UnregisterFromDataNotificationsRequest(unregisterProto);
            case 15:
                byte[] upsertDataBytes = (byte[]) p;
                upsertDataBytes.getClass();
                UpsertDataRequestMessage upsertDataProto = UpsertDataRequestMessage.parseFrom(upsertDataBytes);
                upsertDataProto.getClass();
                // The upsert request is built from the data-point list alone, which is
                // null-checked before use.
                List<DataPointBuilder> dataPointList = upsertDataProto.getDataPointList();
                dataPointList.getClass();
                return new UpsertDataRequest(dataPointList);
            // Covers mode 16 and also every value not listed above, including negative ones.
            default:
                byte[] upsertRouteBytes = (byte[]) p;
                upsertRouteBytes.getClass();
                ExerciseSession upsertRouteProto = ExerciseSession.parseFrom(upsertRouteBytes);
                upsertRouteProto.getClass();
                String sessionUid = upsertRouteProto.getSessionUid();
                sessionUid.getClass();
                DataPointBuilder exerciseRoute = upsertRouteProto.getExerciseRoute();
                exerciseRoute.getClass();
                // The constructor takes the route first and the session UID second, the reverse of
                // the order in which they are read.
                return new UpsertExerciseRouteRequest(exerciseRoute, sessionUid);
        }
    }
}
