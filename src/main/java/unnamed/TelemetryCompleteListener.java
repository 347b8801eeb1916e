/*
 * Records one method-invocation telemetry entry when a task finishes. onComplete checks the
 * manager's recording switch and the root config, then looks up the connection for apiKey. Only
 * for a GmsClient does it build a MethodInvocation with status codes and optional timing. It wraps
 * that with batching settings in a TelemetryRecord and posts it to the manager's handler as
 * message 18. selectTelemetryConfig decides whether the call may be logged, using the client's
 * connection config, its method-key allow or disallow list and the connection's invocation count.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TelemetryCompleteListener implements OnCompleteListener {
    public final ApiManager manager;
    public final int methodKey;
    public final ApiKey apiKey;
    /**
     * A start time of 0 or less turns timing off whatever the configuration says.
     */
    public final long startTimeMillis;
    public final long startElapsedRealtime;

    public TelemetryCompleteListener(ApiManager manager, int methodKey, ApiKey apiKey, long startTimeMillis, long startElapsedRealtime) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    @Override
    public final void onComplete(Task task) {
        MethodInvocation methodInvocation;
        int statusCode;
        int i;
        long jCurrentTimeMillis;
        ApiManager apiManager = this.manager;
        if (apiManager.shouldRecordTelemetry()) {
            RootTelemetryConfiguration rootTelemetryConfiguration = TelemetryConfigManager.getInstance().getConfig();
            // A missing root config does not stop recording; only an explicitly disabled
            // invocation flag does.
            if (rootTelemetryConfiguration == null || rootTelemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
                ApiConnection connection = (ApiConnection) apiManager.connections.get(this.apiKey);
                if (connection != null) {
                    ApiClient apiClient = connection.client;
                    if (apiClient instanceof GmsClient) {
                        GmsClient gmsClient = (GmsClient) apiClient;
                        long j = this.startTimeMillis;
                        // Timing starts enabled only when a start time was captured, and the root
                        // timing flag can then turn it off.
                        boolean z = j > 0;
                        int gCoreServiceId = gmsClient.getGCoreServiceId();
                        int version;
                        int maxMethodInvocationsInBatch;
                        int batchPeriodMillis;
                        if (rootTelemetryConfiguration != null) {
                            z &= rootTelemetryConfiguration.getMethodTimingTelemetryEnabled();
                            batchPeriodMillis = rootTelemetryConfiguration.getBatchPeriodMillis();
                            maxMethodInvocationsInBatch = rootTelemetryConfiguration.getMaxMethodInvocationsInBatch();
                            version = rootTelemetryConfiguration.getVersion();
                            // While the client is connected, the per-connection config replaces
                            // the timing flag and batch size. If it rejects this method, nothing
                            // is recorded.
                            if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
                                ConnectionTelemetryConfiguration connectionTelemetryConfigurationSelectTelemetryConfig2 = selectTelemetryConfig(connection, gmsClient, this.methodKey);
                                if (connectionTelemetryConfigurationSelectTelemetryConfig2 == null) {
                                    return;
                                }
                                // This reassignment ignores the root timing flag applied above;
                                // only the connection config and the start time count.
                                z = connectionTelemetryConfigurationSelectTelemetryConfig2.getMethodTimingTelemetryEnabled() && j > 0;
                                maxMethodInvocationsInBatch = connectionTelemetryConfigurationSelectTelemetryConfig2.getMaxMethodInvocationsLogged();
                            }
                        } else {
                            // Defaults used without a root config: version 0, up to 100
                            // invocations per batch, a 5000 ms batch period. The per-connection
                            // check is not made on this path.
                            version = 0;
                            maxMethodInvocationsInBatch = 100;
                            batchPeriodMillis = 5000;
                        }
                        // Stays -1 when timing is off.
                        int latencyMillis = -1;
                        if (task.isSuccessful()) {
                            // Success is reported as status 0 with connection error 0.
                            i = 0;
                            statusCode = 0;
                        } else if (task.isCanceled()) {
                            // Cancellation is reported as status 100 with connection error -1.
                            statusCode = 100;
                            i = -1;
                        } else {
                            Exception exception = task.getException();
                            // A StatusException supplies its status code, and the connection
                            // result's error code when one is present, else -1. Any other
                            // exception becomes status 101 with -1.
                            if (exception instanceof StatusException) {
                                Status status = ((StatusException) exception).getStatus();
                                int statusCode2 = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                i = connectionResult != null ? connectionResult.getErrorCode() : -1;
                                statusCode = statusCode2;
                            } else {
                                statusCode = 101;
                                i = -1;
                            }
                        }
                        // Example: a start elapsed time of 1000 and now 1250 gives latency 250,
                        // with the difference truncated to int. With timing off, both wall-clock
                        // times are zeroed, so only the codes are sent.
                        if (z) {
                            jCurrentTimeMillis = System.currentTimeMillis();
                            latencyMillis = (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime);
                        } else {
                            j = 0;
                            jCurrentTimeMillis = 0;
                        }
                        methodInvocation = new MethodInvocation(this.methodKey, statusCode, i, j, jCurrentTimeMillis, null, null, gCoreServiceId, latencyMillis);
                        TelemetryRecord telemetryRecord = new TelemetryRecord(methodInvocation, version, batchPeriodMillis, maxMethodInvocationsInBatch);
                        Handler handler = apiManager.handler;
                        // The record is handed to the handler's thread as message 18 rather than
                        // stored here.
                        handler.sendMessage(handler.obtainMessage(18, telemetryRecord));
                    }
                }
            }
        }
    }

    /**
     * Returns the connection telemetry config when this method key may be logged, else null. A
     * missing or disabled config returns null. If an allowlist exists, the key must be in it and
     * any disallowlist is ignored; otherwise the key must not be in the disallowlist. Example:
     * allowlist {3, 7} with key 5 returns null.
     */
    public static ConnectionTelemetryConfiguration selectTelemetryConfig(ApiConnection clientConnection, GmsClient gmsClient, int methodKey) {
        ConnectionTelemetryConfiguration telemetryConfiguration = gmsClient.getTelemetryConfiguration();
        if (telemetryConfiguration == null || !telemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
            return null;
        }
        int[] methodInvocationMethodKeyAllowlist = telemetryConfiguration.getMethodInvocationMethodKeyAllowlist();
        if (methodInvocationMethodKeyAllowlist != null) {
            int length = methodInvocationMethodKeyAllowlist.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                if (methodInvocationMethodKeyAllowlist[i] == methodKey) {
                    break;
                }
                i++;
            }
        } else {
            int[] methodInvocationMethodKeyDisallowlist = telemetryConfiguration.getMethodInvocationMethodKeyDisallowlist();
            if (methodInvocationMethodKeyDisallowlist != null) {
                int length2 = methodInvocationMethodKeyDisallowlist.length;
                int i2 = 0;
                while (i2 < length2) {
                    if (methodInvocationMethodKeyDisallowlist[i2] == methodKey) {
                        return null;
                    }
                    i2++;
                }
            }
        }
        // Even an allowed key is rejected once the connection's invocationCount reaches the logged
        // maximum, for example a count of 10 with a maximum of 10.
        if (clientConnection.invocationCount < telemetryConfiguration.getMaxMethodInvocationsLogged()) {
            return telemetryConfiguration;
        }
        return null;
    }
}
