/*
 * Checks network reachability and queues measurement batches for upload on the host's background
 * task queue. Both public calls need initialization first, enforced through ensureInitialized.
 * uploadBatch also calls verifyState and registry.verifyAccess before building an UploadTask that
 * carries the serialized batch, target URL, headers and callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.zzib;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploadInitializer extends OneTimeInitializer {
    public final int retryCount;
    public BatchUploadInitializer(ServiceContainer container, int i) {
        super(container);
        this.retryCount = i;
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    @Override
    public final void performInitialization() {
        int i = this.retryCount;
    }

    public boolean isNetworkConnected() {
        // A SecurityException while reading the active network is swallowed and treated as no
        // network, and so is a missing ConnectivityManager.
        ensureInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementHost) this.service).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void uploadBatch(String appId, UploadRequest request, zzib batch, UploadCallback callback) {
        String urlString = request.url;
        MeasurementHost host = (MeasurementHost) this.service;
        verifyState();
        ensureInitialized();
        try {
            // URI parsing rejects malformed strings with URISyntaxException, and toURL throws
            // IllegalArgumentException for a relative URI, so an address like "upload" never gets
            // queued.
            URL url = new URI(urlString).toURL();
            registry.verifyAccess();
            byte[] zzcd = batch.zzcd();
            BackgroundTaskQueue taskQueue = host.taskQueue;
            MeasurementHost.checkInitialized(taskQueue);
            Map headers = request.headers;
            // Null headers become an empty map, so the task always receives a map.
            UploadTask uploadTask = new UploadTask(this, appId, url, zzcd, headers == null ? Collections.EMPTY_MAP : headers, callback);
            taskQueue.enqueue(uploadTask);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            // On a bad URL the batch is dropped after logging, and the callback is never invoked.
            logger.errorLog.log(AppLogger.wrapAppId(appId), "Failed to parse URL. Not uploading MeasurementBatch. appId", urlString);
        }
    }
}
