/*
 * Holds a cancellation signal, an executor and a callback captured at construction. When invoked,
 * it passes these three, together with the response, to a static helper in
 * CredentialProviderPlayServicesImpl.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

public final class ClearCredentialStateLambda implements c44 {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialCallback callback;

    public ClearCredentialStateLambda(CancellationSignal cancellationSignal, Executor executor, CredentialCallback credentialCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialCallback;
    }

    @Override
    public final Object invoke(Object response) {
        CredentialCallback credentialCallback = this.callback;
        // The response is cast without a check, so an argument that is not a
        // ClearCredentialStateResponse throws ClassCastException here.
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(this.cancellationSignal, this.executor, credentialCallback, (ClearCredentialStateResponse) response);
    }
}
