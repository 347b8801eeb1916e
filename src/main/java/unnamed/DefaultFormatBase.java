/*
 * Abstract CredentialRequestOptions subtype whose constructor passes null for all three parent
 * arguments.
 */
package unnamed;

public abstract class DefaultFormatBase extends CredentialRequestOptions {
    protected DefaultFormatBase() {
        super(null, null, null);
    }
}
