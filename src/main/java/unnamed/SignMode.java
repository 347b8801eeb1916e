/*
 * Three-value enum, DEFAULT, SIGNED and FIXED, with no fields or methods.
 */
package unnamed;

public enum SignMode {
    DEFAULT,
    SIGNED,
    FIXED
}
