/*
 * A credential exception carrying the platform's unknown-type code and the given character
 * sequence.
 */
package unnamed;

public final class UnknownCredentialException extends CredentialException {
    public UnknownCredentialException(CharSequence charSequence) {
        super(charSequence, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}
