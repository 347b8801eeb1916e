/*
 * Holds a fixed 320×240 preview size and a shared nu1 built with false, and looks up the
 * video-recording repeating-stream quirk by class from SharedConfigHolder.quirks per instance.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoRecordingQuirkHolder {
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final nu1 DISABLED_SETTINGS = new nu1(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk =
            (RepeatingStreamConstraintForVideoRecordingQuirk) SharedConfigHolder.quirks
                    .get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
}
