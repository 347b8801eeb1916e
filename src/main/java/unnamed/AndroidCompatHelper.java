/*
 * Static one-line forwarders to Android framework methods for picture-in-picture state, app search
 * document ids, Health Connect planned exercise sessions and view content sensitivity; each passes
 * its arguments straight through.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.app.appsearch.GenericDocument;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.view.View;

public abstract class AndroidCompatHelper {
    public static void checkPipTransition(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isTransitioningToPip();
    }

    public static void setDocumentId(GenericDocument.Builder builder, String str) {
        builder.setId(str);
    }

    public static void setPlannedSessionId(ExerciseSessionRecord.Builder builder, String str) {
        builder.setPlannedExerciseSessionId(str);
    }

    public static void markContentSensitive(View view) {
        // 1 is the framework's sensitive constant.
        view.setContentSensitivity(1);
    }

    public static void markContentNotSensitive(View view) {
        // 0 is the framework's automatic sensitivity constant, so the system decides from the
        // view's own state.
        view.setContentSensitivity(0);
    }
}
