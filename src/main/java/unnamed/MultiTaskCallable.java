package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Binder;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.measurement.zzt;
import com.google.android.gms.measurement.internal.zzbh;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Callable that does one of several unrelated jobs, chosen by an integer variant, and casts the
 * payload to whatever that variant expects. The jobs are: running a Runnable, running a loader on
 * a background worker, taking a snapshot of a view as a Base64 JPEG, returning view signals,
 * wrapping measurement data, a client-side guard that throws, and, for any other variant,
 * resolving a content Uri.
 */
public final class MultiTaskCallable implements Callable {

    public final int variant;

    public final Object payload;

    /**
     * The zzbh and string arguments are not kept; only the stub is stored, under variant 5.
     */
    public MultiTaskCallable(ClientCallStub clientCallStub, zzbh zzbhVar, String str) {
        this.variant = 5;
        this.payload = clientCallStub;
    }

    public MultiTaskCallable(Object obj, int i) {
        this.variant = i;
        this.payload = obj;
    }

    /**
     * Holds the view weakly so a pending snapshot does not keep the view alive.
     */
    public MultiTaskCallable(View view) {
        this.variant = 2;
        this.payload = new WeakReference<>(view);
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1:
                AsyncWorker asyncWorker = (AsyncWorker) this.payload;
                asyncWorker.invoked.set(true);
                try {
                    // Drops the thread to priority 10, the Android background level, before
                    // loading.
                    android.os.Process.setThreadPriority(10);
                    LoaderWorker loaderWorker = (LoaderWorker) asyncWorker;
                    try {
                        loaderWorker.loader.load();
                    } catch (CanceledException e) {
                        // Cancellation is only expected once the worker was cancelled.
                        if (!loaderWorker.cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                    return null;
                } catch (Throwable t) {
                    // Any failure marks the worker cancelled before the error is rethrown.
                    asyncWorker.cancelled.set(true);
                    throw t;
                } finally {
                    // Runs on both success and failure, so the worker always gets a null result
                    // posted.
                    asyncWorker.postResult(null);
                }
            case 2:
                View view = (View) ((WeakReference) this.payload).get();
                String base64 = "";
                // A missing or zero-sized view yields an empty string, because createBitmap would
                // reject zero dimensions.
                if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                    Bitmap viewToBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(viewToBitmap));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // RGB_565 drops alpha, and quality 10 keeps the JPEG small.
                    viewToBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    base64 = encodeToString;
                }
                return base64;
            case 3:
                return ((ViewSignalsProvider) this.payload).getViewSignals();
            case 4:
                MeasurementScope measurementScope = (MeasurementScope) this.payload;
                return new zzt(measurementScope.data);
            case 5:
                ClientCallStub clientCallStub = (ClientCallStub) this.payload;
                clientCallStub.host.checkStarted();
                WorkerScheduler workerScheduler = clientCallStub.host.scheduler;
                ComponentChecks.ensureInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                // Variant 5 never returns a value: once its checks pass it always throws.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                UriRule uriRule = ContentUriHandler.RULE;
                ContentUriHandler uriHandler = ServiceRegistry.INSTANCE.uriHandler;
                // Any variant not matched above treats the payload as a Uri.
                return ContentUriHandler.resolve((Uri) this.payload);
        }
    }
}
