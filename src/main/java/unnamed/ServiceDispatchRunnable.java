/*
 * Sends one parcelable payload together with its request to the uploader's measurement service,
 * then flushes. The kind value picks the cast applied to the payload and the error text: 0 casts
 * to zzpl, 1 to zzbh, and any other value to zzah. Each branch first checks uploader.service; when
 * it is null, a discard message is logged through the owner's logger and nothing is sent. The
 * second constructor fixes the kind at 2 and requires a non-null uploader.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

public final class ServiceDispatchRunnable implements Runnable {
    public final int kind;
    public final zzr request;
    public final boolean clearPayload;
    public final AbstractSafeParcelable payload;
    public final MeasurementUploader uploader;

    /**
     * Stores its arguments without checks; kind 0, 1 or any other value selects the branch in run.
     */
    public ServiceDispatchRunnable(MeasurementUploader uploader, zzr zzr, boolean z, AbstractSafeParcelable abstractSafeParcelable, int kind) {
        this.kind = kind;
        this.request = zzr;
        this.clearPayload = z;
        this.payload = abstractSafeParcelable;
        this.uploader = uploader;
    }

    public ServiceDispatchRunnable(MeasurementUploader uploader, zzr zzr, boolean z, zzah zzah) {
        this.kind = 2;
        this.request = zzr;
        this.clearPayload = z;
        this.payload = zzah;
        // Fails fast with NullPointerException on a null uploader before any field that run
        // depends on is set.
        Objects.requireNonNull(uploader);
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        AbstractSafeParcelable abstractSafeParcelable3;
        switch (this.kind) {
            case 0: {
                IMeasurementService iMeasurementService = this.uploader.service;
                if (iMeasurementService == null) {
                    AppLogger appLogger = ((AppMeasurementService) this.uploader.owner).logger;
                    // The logger is checked before use on every discard path.
                    AppMeasurementService.checkLogger(appLogger);
                    appLogger.errorLog.log("Discarding data. Failed to set user property");
                    return;
                }

                MeasurementUploader measurementUploader2 = this.uploader;
                // When clearPayload is true, null is sent in place of the payload, though the
                // request is still passed.
                abstractSafeParcelable3 = this.clearPayload ? null : this.payload;
                measurementUploader2.sendPayload(iMeasurementService, (zzpl) abstractSafeParcelable3, this.request);

                // flush runs only after a send; the null-service path returns before reaching it.
                this.uploader.flush();
                return;
            }
            case 1: {
                IMeasurementService iMeasurementService = this.uploader.service;
                if (iMeasurementService == null) {
                    AppLogger appLogger2 = ((AppMeasurementService) this.uploader.owner).logger;
                    AppMeasurementService.checkLogger(appLogger2);
                    appLogger2.errorLog.log("Discarding data. Failed to send event to service");
                    return;
                }

                MeasurementUploader measurementUploader3 = this.uploader;
                abstractSafeParcelable3 = this.clearPayload ? null : this.payload;
                measurementUploader3.sendPayload(iMeasurementService, (zzbh) abstractSafeParcelable3, this.request);

                this.uploader.flush();
                return;
            }
            // Covers kind 2 from the second constructor and any other value besides 0 and 1.
            default: {
                IMeasurementService iMeasurementService = this.uploader.service;
                if (iMeasurementService == null) {
                    AppLogger appLogger3 = ((AppMeasurementService) this.uploader.owner).logger;
                    AppMeasurementService.checkLogger(appLogger3);
                    appLogger3.errorLog.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }

                abstractSafeParcelable3 = this.clearPayload ? null : this.payload;
                this.uploader.sendPayload(iMeasurementService, (zzah) abstractSafeParcelable3, this.request);

                this.uploader.flush();
                return;
            }
        }
    }
}
