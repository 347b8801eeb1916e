/*
 * Runs one of two device queries against the IHealthDataStore passed to invoke, using the stored
 * repository's deviceId and sourceId. A classId of 0 calls getLocalDevice2, and any other value
 * calls getOwnDevices2. Each query wraps the stored callback through CallbackAdapters.wrap with a
 * CallbackHandler built from 9 or 10 respectively. invoke returns vxa.a once the call has been
 * made.
 */
package unnamed;

import com.samsung.android.sdk.health.data.IHealthDataStore;

public final class DeviceQueryLambda extends ComposeLambdaBase implements c44 {
    public final int classId;
    public final DeviceRepository request;
    public final int sourceId;
    public final DeviceCallback callback;

    public DeviceQueryLambda(DeviceRepository deviceRepository, int sourceId, DeviceCallback deviceCallback, int classId) {
        super(1);
        this.classId = classId;
        this.request = deviceRepository;
        this.sourceId = sourceId;
        this.callback = deviceCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catches every Throwable, including runtime exceptions and Errors, and passes it on
        // unchanged; the throw statement only satisfies the compiler, because rethrow always
        // throws and never returns.
        try {
            int classId = this.classId;
            vxa unit = vxa.a;
            DeviceCallback deviceCallback = this.callback;
            int sourceId = this.sourceId;
            DeviceRepository deviceRepository = this.request;
            switch (classId) {
                case 0:
                    ((IHealthDataStore) obj).getLocalDevice2(deviceRepository.deviceId, sourceId, CallbackAdapters.wrap(deviceCallback, new CallbackHandler(9)));
                    return unit;
                default:
                    ((IHealthDataStore) obj).getOwnDevices2(deviceRepository.deviceId, sourceId, CallbackAdapters.wrap(deviceCallback, new CallbackHandler(10)));
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions of the data store calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
