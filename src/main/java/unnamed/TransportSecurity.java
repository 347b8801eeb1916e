/*
 * Two transport modes: TLS or plaintext.
 */
package unnamed;

public enum TransportSecurity {
    TLS,
    PLAINTEXT
}
