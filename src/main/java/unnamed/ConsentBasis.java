/*
 * Lists four consent bases. The declared order fixes each ordinal.
 */
package unnamed;

public enum ConsentBasis {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
