/*
 * Runnable that defers one of two static controller callbacks until an executor runs it; both
 * receive the stored controller and exception info. Kind 0 selects the first callback, and every
 * other value, not only 1, falls to the second.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

// 按 kind 调用控制器中的两个回调之一
public final class CreatePasswordRunnable implements Runnable {
    /**
     * Fixed at construction and read only by run to choose the branch.
     */
    public final int kind;
    public final CreatePasswordCredentialController controller;
    public final CreateCredentialExceptionInfo request;

    public CreatePasswordRunnable(CreatePasswordCredentialController createPasswordCredentialController, CreateCredentialExceptionInfo createCredentialExceptionInfo, int i) {
        this.kind = i;
        this.controller = createPasswordCredentialController;
        this.request = createCredentialExceptionInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$7hGjwWXCeLAYqMWxDzFfoJv_6w4(this.controller, this.request);
                return;
            default:
                CreatePasswordCredentialController.$r8$lambda$eaMWeJGgmTAdp_rnPfcm8sJpXI8(this.controller, this.request);
                return;
        }
    }
}
