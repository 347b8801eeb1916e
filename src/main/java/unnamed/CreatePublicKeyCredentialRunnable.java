/*
 * Defers work on a public key credential controller to a Runnable, choosing between two static
 * helpers on the controller by eventType.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CreatePublicKeyCredentialRunnable implements Runnable {
    public final int eventType;
    /**
     * Passed unchanged to whichever helper runs; run adds no null check of its own.
     */
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public CreatePublicKeyCredentialRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, int i) {
        this.eventType = i;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // eventType 0 runs the first helper, and every other value, negative ones included, runs
        // the second, so only 0 selects a distinct path.
        switch (i) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$pPG6tl2TOCJ1aQHZ_L9_lkML7nc(credentialProviderCreatePublicKeyCredentialController);
                break;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$h1ZWD_XzS4_A2cK0LC8hIyymuW0(credentialProviderCreatePublicKeyCredentialController);
                break;
        }
    }
}
