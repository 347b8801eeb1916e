package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialInvoker implements Function0 {
    /**
     * Selects the target in invoke: 0 and 1 go to CreatePublicKeyCredentialController, 2 through 7
     * to CredentialProviderPlayServicesImpl, 8 to GetCredentialController, and any other value to
     * the ResponseUtils.Companion entry.
     */
    public final int kind;
    public final CredentialCallback request;
    public final Executor executor;

    /**
     * The argument order differs from the field order: executor, then callback, then kind.
     */
    public CredentialInvoker(Executor executor, CredentialCallback callback, int i) {
        this.kind = i;
        this.executor = executor;
        this.request = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreatePublicKeyCredentialController.$r8$lambda$zkGnpDDNsVFwHCJOiX_5XJVtI70(this.executor, this.request);
            case 1:
                return CreatePublicKeyCredentialController.$r8$lambda$yvnKpwglMNiBQxT4pAHzT8tD_Fs(this.executor, this.request);
            case 2:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(this.executor, this.request);
            case 3:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(this.executor, this.request);
            case 4:
                return CredentialProviderPlayServicesImpl.$r8$lambda$deaEx7cFJz8WB4dww9fPUSax2YE(this.executor, this.request);
            case 5:
                return CredentialProviderPlayServicesImpl.$r8$lambda$VsxIaY9CMEklHrOXk5cdkiRsqcE(this.executor, this.request);
            case 6:
                return CredentialProviderPlayServicesImpl.$r8$lambda$mCecmz7sSDa7vQZdPoDQHAX0H3U(this.executor, this.request);
            case 7:
                return CredentialProviderPlayServicesImpl.$r8$lambda$NFvwqGaQl8vK3ul8X_0RI454oIM(this.executor, this.request);
            case 8:
                return GetCredentialController.$r8$lambda$egT11jQPPywk25a7Okkh__7Vf4U(this.executor, this.request);
            // Any unmatched kind, including negative values, lands here.
            default:
                return ((ResponseUtils.Companion) null).$r8$lambda$Rj_QcAAEo31zdXJsqOqntcts71A(this.executor, this.request);
        }
    }
}
