/*
 * Runnable that hands a stored credential callback and exception to one of three static helpers,
 * chosen by kind. Kind 0 goes to a helper on CredentialProviderGetDigitalCredentialController.
 * Kind 1 and any other kind go to two different helpers on ResponseUtils.Companion.
 */
package unnamed;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

public final class ResponseRunnable implements Runnable {

    public final int kind;
    public final CredentialCallback controller;
    public final CredentialException result;

    /**
     * Both values are captured here and passed unchanged to the chosen helper when run executes,
     * on whatever thread runs this runnable.
     */
    public ResponseRunnable(CredentialCallback credentialCallback, CredentialException credentialException, int i) {
        this.kind = i;
        this.controller = credentialCallback;
        this.result = credentialException;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CredentialException credentialException = this.result;
        CredentialCallback credentialCallback = this.controller;
        switch (i) {
            case 0: {
                CredentialProviderGetDigitalCredentialController.$r8$lambda$dEhfUFOIs3S_6RwWyT9DxgprdBU(credentialCallback, credentialException);
                return;
            }
            case 1: {
                ResponseUtils.Companion.$r8$lambda$u7ojyQKDmKKfz1_tCnTZEKMpmR8(credentialCallback, credentialException);
                return;
            }
            default: {
                ResponseUtils.Companion.$r8$lambda$dCdZlrjuJxGw6qcci___6ElYZ7U(credentialCallback, credentialException);
                return;
            }
        }
    }

}
