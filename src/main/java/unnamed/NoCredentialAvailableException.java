/*
 * Credential exception fixed to the no-credential type string, carrying only the caller's message.
 */
package unnamed;

public final class NoCredentialAvailableException extends CredentialException {
    public NoCredentialAvailableException(CharSequence message) {
        super(message, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
