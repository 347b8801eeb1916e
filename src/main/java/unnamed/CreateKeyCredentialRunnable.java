/*
 * Runnable that passes a public-key credential controller and an exception-info object to one of
 * two static controller callbacks. Kind 0 selects the first callback; any other value selects the
 * second.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CreateKeyCredentialRunnable implements Runnable {
    public final CreatePublicKeyCredentialController controller;

    public final int kind;
    public final CreateCredentialExceptionInfo completer;

    /**
     * The constructor takes kind last, although kind is the field that picks the callback.
     */
    public CreateKeyCredentialRunnable(CreatePublicKeyCredentialController controller, CreateCredentialExceptionInfo completer, int kind) {

        this.kind = kind;
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0: {
                CreatePublicKeyCredentialController.$r8$lambda$bBGaLg_ROEB_WUhoK5OSTerPB8U(this.controller, this.completer);

                return;
            }
            // Every non-zero kind, including a negative one, runs the second callback.
            default:
                CreatePublicKeyCredentialController.$r8$lambda$eKqAcBOVoI3C5613LPG_ls3vZIc(this.controller, this.completer);
        }

    }
}
