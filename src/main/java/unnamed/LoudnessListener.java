/*
 * A loudness codec update listener that requires the controller's listener to be non-null and
 * returns the given parameter bundle unchanged.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessController controller;

    public LoudnessListener(LoudnessController loudnessController) {
        this.controller = loudnessController;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        this.controller.listener.getClass();
        return bundle;
    }
}
