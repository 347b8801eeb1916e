/*
 * A Runnable that, when run, calls one of two static helpers on a
 * CreatePasswordCredentialController, chosen by the mode fixed at construction, so one class can
 * serve as either posted action.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CredentialRunnable implements Runnable {
    public final CreatePasswordCredentialController controller;
    public final int mode;

    public CredentialRunnable(CreatePasswordCredentialController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CreatePasswordCredentialController controller = this.controller;
        // Only mode 0 picks the first helper; every other mode value, not just 1, runs the second.
        switch (mode) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4(controller);
                break;
            default:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0(controller);
                break;
        }
    }
}
