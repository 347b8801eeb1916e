/*
 * Stores the parameters for a measurement client: the application context, a start and end
 * timestamp, and, when a zzdb object is given, its collection flag, timestamp, config id and a
 * default-collection flag read from its bundle. Every field is filled once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdb;

public final class DataCollectionSettings {

    public final Context appContext;

    public final Long endTimestamp;

    public boolean collectionEnabled;

    public String configId;

    public Boolean defaultCollectionEnabled;

    public final Long startTimestamp;

    public zzdb settings;

    public long timestamp;

    public DataCollectionSettings(Context context, zzdb params, Long startTs, Long endTs) {
        // Collection stays enabled unless a params object is given and its flag says otherwise.
        collectionEnabled = true;
        ResultKt.checkNotNull(context);
        // The application context is kept rather than the caller's, so this object does not hold a
        // shorter-lived context such as an activity.
        final Context appContext = context.getApplicationContext();
        ResultKt.checkNotNull(appContext);
        this.appContext = appContext;
        this.startTimestamp = startTs;
        this.endTimestamp = endTs;
        if (params != null) {
            this.settings = params;
            collectionEnabled = params.zzc;
            timestamp = params.zzb;
            configId = params.zze;
            final BaseBundle extras = params.zzd;
            // defaultCollectionEnabled stays null when there are no params or no bundle, so null
            // means "not given", as distinct from false. When the bundle exists but lacks the key,
            // getBoolean returns true.
            if (extras != null) {
                defaultCollectionEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
