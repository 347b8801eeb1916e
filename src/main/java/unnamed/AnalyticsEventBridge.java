/*
 * Forwards events and network results to an AppMeasurementDelegate. logEvent drops any event
 * without an app id, warning through the delegate's logger when its runtime is present, and
 * otherwise runs an EventRunnable on the delegate's executor. onResult hands every argument
 * unchanged to handleResult.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public final class AnalyticsEventBridge implements EventLogSink, NetworkResultListener {
    public final AppMeasurementDelegate delegate;

    public AnalyticsEventBridge(AppMeasurementDelegate appMeasurementDelegate) {
        this.delegate = appMeasurementDelegate;
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so either one drops the event instead of
        // queuing it.
        if (TextUtils.isEmpty(appId)) {
            AppMeasurementDelegate delegate = this.delegate;
            MeasurementRuntime appMeasurementService = delegate.appMeasurementService;
            if (appMeasurementService != null) {
                AppLogger appLogger = appMeasurementService.logger;
                MeasurementRuntime.prepareLogger(appLogger);
                appLogger.warnings.warn("AppId not known when logging event", eventName);
            }
            return;
        }
        this.delegate.getExecutor().execute(new EventRunnable(this, appId, eventName, bundle, 23));
    }

    @Override
    public void onResult(String appId, int status, Throwable error, byte[] body, Map headers) {
        this.delegate.handleResult(appId, status, error, body, headers);
    }
}
