/*
 * Defers a credential-operation result into a no-argument function whose invoke passes the stored
 * executor, callback and exception to one of four static handlers. The which field picks the
 * handler: 0, 1 and 2 go to the digital-credential, create-restore and get-restore controllers,
 * and any other value goes to the Play Services provider. Every field is final and set once in a
 * constructor, so a given instance always takes the same branch.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialResultLambda implements Function0 {
    public final int which;
    public final CredentialCallback callback;
    public final Exception exception;
    public final Executor executor;

    /**
     * Sets which to 3, so invoke always takes the default branch to the Play Services provider.
     */
    public CredentialResultLambda(Exception exception, Executor executor, CredentialCallback callback) {
        this.which = 3;
        this.exception = exception;
        this.executor = executor;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$d65dNeHZ_pvudacsyUobMsQHpDY(this.executor, this.callback, this.exception);
            case 1:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$UocC3QxRDoycxx6BMp6avlxBbe4(this.executor, this.callback, this.exception);
            case 2:
                return CredentialProviderGetRestoreCredentialController.$r8$lambda$82BNbyG1HnSoswvjbSpH7RSPSSc(this.executor, this.callback, this.exception);
            // Reached for 3 and for any value outside 0 to 2; this handler takes the exception
            // first, unlike the other three.
            default:
                return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE(this.exception, this.executor, this.callback);
        }
    }

    /**
     * The caller chooses the branch; a value outside 0 to 2 falls through to the default handler.
     */
    public CredentialResultLambda(Executor executor, CredentialCallback callback, Exception exception, int which) {
        this.which = which;
        this.executor = executor;
        this.callback = callback;
        this.exception = exception;
    }
}
