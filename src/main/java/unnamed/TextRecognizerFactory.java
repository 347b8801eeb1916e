/*
 * Builds a RecognizerInstance for each RecognizerSettings key the Memoizer passes in, and picks
 * the backend from the device's services version. A module-based backend is used when that version
 * is at least 204700000 or the settings ask for a thick client. Otherwise a legacy backend is
 * used.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;

public final class TextRecognizerFactory extends Memoizer {
    public final AppContextProvider contextSource;

    public TextRecognizerFactory(AppContextProvider contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object create(Object obj) {
        // The cast fails unless the key is a RecognizerSettingsImpl.
        RecognizerSettingsImpl settings = (RecognizerSettingsImpl) ((RecognizerSettings) obj);
        // The logger is chosen by the settings' logging library name and shared by both the
        // backend and the returned instance.
        zzuc logger = zzun.zzb(settings.getLoggingLibraryName());
        boolean ready = RecognizerInstance.ready;
        Context applicationContext = this.contextSource.getApplicationContext();
        AvailabilityConstants.getInstance().getClass();
        RecognizerBackend backend;
        if (AvailabilityConstants.getServicesVersion(applicationContext) >= 204700000 || settings.getIsThickClient()) {
            backend = new ModuleRecognizerBackend(applicationContext, settings, logger);
        } else {
            backend = new LegacyRecognizerBackend(applicationContext);
        }
        return new RecognizerInstance(logger, backend, settings);
    }
}
