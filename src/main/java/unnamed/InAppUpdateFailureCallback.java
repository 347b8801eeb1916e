/*
 * Failure listener for the update-info request: it logs the exception through
 * InstallState.logFailure, labelled with the check that asked.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** The update information could not be read: logged under the check that asked (1 launch, 0 resume). */
public final class InAppUpdateFailureCallback implements OnFailureListener {
    private final InstallState installState;
    private final int kind;

    public InAppUpdateFailureCallback(InstallState installState, int kind) {
        this.installState = installState;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Any kind other than 1 is labelled as the resume check.
        InstallState.logFailure("In-app update action failed: " + (kind == 1 ? "checkForAppUpdates" : "resumeInAppUpdate"), e);
    }
}
