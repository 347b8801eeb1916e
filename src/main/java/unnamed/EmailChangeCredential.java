/*
 * Credential that carries a current email and a previous one, each passed to xq2.j before it is
 * stored.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EmailChangeCredential extends AuthCredentialBase {
    @NonNull
    public final String previousEmail;

    public EmailChangeCredential(@NonNull String str, @NonNull String str2) {
        xq2.j(str);
        // email is a field inherited from the base credential, not declared here.
        this.email = str;
        xq2.j(str2);
        this.previousEmail = str2;
    }

    @NonNull
    @Override
    public final String getPreviousEmail() {
        return this.previousEmail;
    }
}
