/*
 * Auth failure that carries an email and an updated Firebase AuthCredential. The constructor
 * passes its two strings to AuthFailure and leaves both fields null until they are assigned.
 */
package unnamed;

import com.google.firebase.auth.AuthCredential;

public final class EmailCredentialUpdate extends AuthFailure {

    public AuthCredential credential;

    public String email;

    public EmailCredentialUpdate(String str, String str2) {
        super(str, str2);
    }

    public final String getEmail() {
        return this.email;
    }

    public final AuthCredential getUpdatedCredential() {
        return this.credential;
    }
}
